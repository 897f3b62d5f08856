/*
 * Shows a fixed download message with the given progress in VideoFullAct's dialog.
 * ProgressUpdateCoroutine calls it on Main.
 */
package app.callback

import com.quavibex.vadioutil.act.VideoFullAct

class ProgressDialogCoroutine(private val activity: VideoFullAct, private val progress: Int) {
    fun run() {
        activity.progressDialog.updateProgress(message = "正在下载视频", progress = progress)
    }

}
