/*
 * Opens VideoFullAct to play the result, passing its path as VIDEO_PLAY_URL and
 * DOWNLOAD_BTN_SHOWED set to true.
 */
package app.callback

import android.content.Intent
import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.act.VideoFullAct

class MultiCutResultOpenJob(private val activity: MultiCutAct, private val resulVideoPath:String) {
    fun run(){
        activity.startActivity(
            Intent(
                activity, VideoFullAct
                ::class.java
            ).putExtra("VIDEO_PLAY_URL", resulVideoPath).putExtra("DOWNLOAD_BTN_SHOWED",true)
        )
    }
}
