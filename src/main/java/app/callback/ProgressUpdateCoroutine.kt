/*
 * Moves one progress value onto the main dispatcher before touching the dialog. run suspends until
 * the update finishes, whatever thread the caller used.
 */
package app.callback

import com.quavibex.vadioutil.act.VideoFullAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *   切换到主线程更新下载进度弹窗
 * */

class ProgressUpdateCoroutine(private val activity: VideoFullAct, private val progress: Int) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            ProgressDialogCoroutine(activity, progress).run()
        }
    }
}
