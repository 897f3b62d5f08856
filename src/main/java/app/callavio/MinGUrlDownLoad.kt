/*
 * Downloads a URL into the app's external cache under the view model's file name and reports back
 * through a listener. On success the listener stores the file as the owner's video path and posts
 * message 45; on error it logs, toasts the message and clears the loading flag.
 */
package app.callavio

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.frm.MinGUrlFM
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.ext.showShortToastIfValid
import java.io.File
import kotlinx.coroutines.coroutineScope
import com.quavibex.vadioutil.util.LogUtil

class MinGUrlDownLoad(
    private val owner: MinGUrlFM,
    private val downLoadUrl: String
){

    suspend fun download(): Unit = coroutineScope {
        val path = PathUtils.getExternalAppCachePath()
        // Built from the same cache path and file name that downLoad receives below, so this check
        // removes exactly the file about to be written.
        val file = File("$path/${owner.selfVM.fileName}")
        if (file.exists()){
            file.delete()
        }
        // The key "wordExtra" is the value each listener callback gets back as its key argument.
        DownLoadManager.downLoad(
            "wordExtra", downLoadUrl, path, owner.selfVM.fileName, false,DownLoadListener(owner)
        )
    }

    class DownLoadListener(
        private val owner: MinGUrlFM):OnDownLoadListener{
        override fun onDownLoadError(key: String, throwable: Throwable) {
            LogUtil.log("下载失败$key")

            throwable.printStackTrace()
            // The toast appears only when the throwable has a message; the stack trace and the
            // loading reset happen either way.
            throwable.message?.let { showShortToastIfValid(it) }
            // The audio analysis clears this same flag on success, so resetting it here also ends
            // loading after a failed download.
            owner.selfVM.isLoading.set(false)

        }

        override fun onDownLoadPause(key: String) {


        }

        override fun onDownLoadPrepare(key: String) {

        }

        override fun onDownLoadSuccess(key: String, path: String, size: Long) {
            LogUtil.log("下载成功$path")
            // videoPath now holds the downloaded file, which MinGUrlAudioTypeAnalysis extracts audio
            // from.
            owner.videoPath = path
            owner.handlerBase?.sendEmptyMessage(45)
        }

        override fun onUpdate(key: String, progress: Int, downloaded: Long, total: Long, succeed: Boolean)
        {
           // Progress is only logged, not shown.
           LogUtil.log(progress.toString(),"下载进度")
        }
    }
}
