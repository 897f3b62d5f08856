/*
 * Downloads a file for Video2WordBothAct into the app's external cache under the view model's
 * fileName. run clears any older file with that name first, then starts DownLoadManager with a
 * listener that writes results back into the view model: errors end extraction and fill errorInfo,
 * success stores the local path in statusText, and progress goes to the activity's dialog.
 */
package app.callback

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.Video2WordBothAct
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil

class DownloadWordCoroutine(
    private val act: Video2WordBothAct,
    private val downLoadUrl: String
) {
    suspend fun run() {
        val cachePath = PathUtils.getExternalAppCachePath()
        // Removing a leftover copy first keeps the new download from meeting an existing file at
        // the same path.
        GeneralUtil.deleteWhenFileExist(cachePath + "/" + act.selfVM.fileName)
        DownLoadManager.downLoad(
            "wordExtra",
            downLoadUrl,
            cachePath,
            act.selfVM.fileName,
            false,
            DownloadProgressListener(act)
        )
    }

    class DownloadProgressListener(private val act: Video2WordBothAct) : OnDownLoadListener {
        override fun onDownLoadError(key: String, throwable: Throwable) {
            LogUtil.log("下载失败" + key, act.logTag)
            throwable.printStackTrace()
            showShortToastIfValid(throwable.message)
            val vm = act.selfVM
            vm.isExtracting.set(false)
            vm.errorInfo.error = true
            // A throwable with no message still marks the error, using a fixed fallback text.
            vm.errorInfo.errorMeg = throwable.message ?: "解析错误201"
        }

        override fun onDownLoadPause(key: String) {


        }

        override fun onDownLoadPrepare(key: String) {

        }

        override fun onDownLoadSuccess(key: String, path: String, fileLength: Long) {
            LogUtil.log("下载成功" + path, act.logTag)
            val vm = act.selfVM
            // Video2WordAudioAnalysisCoroutine later reads statusText as the video path it
            // extracts audio from.
            vm.statusText.set(path)
        }

        override fun onUpdate(
            key: String,
            progress: Int,
            downloadLength: Long,
            fileLength: Long,
            isDownloading: Boolean
        ) {
            LogUtil.log("$progress", "下载进度")
            val dialog = act.progressDialog
            // Progress that arrives while the dialog is hidden is only logged.
            if (dialog.isShowing) {
                dialog.updateProgress(message = "视频处理中", progress = progress)

            }
        }

    }
}
