/*
 * Extracts audio from videoPath on the calling thread, stores the returned path as the activity's
 * outputPath, clears isSelected and only afterwards notifies the handler.
 */
package app.callback

import com.quavibex.vadioutil.act.Video2AudioAct
import com.quavibex.vadioutil.util.AudioExtractor

class Video2CallaVioCoroutine(private val act: Video2AudioAct, private val videoPath: String) {
    fun run(){
        act.outputPath = AudioExtractor().extractAFV(videoPath,act.outputPath)
        val viewModel=act.selfVM
        viewModel.isSelected.set(false)
        // Tell the activity's handler that extraction is done
        act.handlerBase.sendEmptyMessage(33)
    }
}
