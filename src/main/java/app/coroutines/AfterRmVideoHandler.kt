/*
 * Handles an AfterRMVideoBean result: with no URL it toasts the result's title, otherwise it fills
 * the view model's video path and text.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.Video2WordBouthVM

class AfterRmVideoHandler(
    private val vm: Video2WordBouthVM,
    private val url: String
) : (AfterRMVideoBean?) -> Unit {

    override fun invoke(res: AfterRMVideoBean?) {
        val videoUrl = res?.url
        // A null result also takes this branch and passes a null title.
        if (videoUrl == null) {
            showShortToastIfValid(res?.title)
        } else {
            vm.videoPath.set(videoUrl)
            vm.wordText.set(res.down)
            // taskId gets the URL passed to the constructor, not the returned one.
            vm.taskId = url
        }
    }
}
