/*
 * Receives download callbacks for the word-extract flow: on success it records the video path on
 * the fragment and posts message 13 to its handler, progress updates the dialog while it is
 * showing, and errors show a toast, clear loading and set the view model's download error with a
 * fallback message. Prepare and pause do nothing.
 */
package app.callavio

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.DSPUrlWordExtractFM2
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.util.LogUtil

class WordExtractDownloadListener(
    private val fm: DSPUrlWordExtractFM2
): OnDownLoadListener {
    override fun onDownLoadPrepare(key: String) {

    }

    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
        LogUtil.log("下载成功${path}")
        fm.videoPath = path

        fm.handlerBase?.sendEmptyMessage(13)
    }

    override fun onUpdate(key: String, progress: Int, current: Long, total: Long, finished: Boolean) {
        LogUtil.log(progress.toString(), "下载进度")
        if (fm.progressDialog.isShowing)
            fm.progressDialog.updateProgress(message = "视频处理中", progress = progress)
    }

    override fun onDownLoadPause(key: String) {

    }

    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("下载失败${key}")
        throwable.printStackTrace()
        throwable.message?.let { showShortToastIfValid(it) }
        fm.selfVM.loading.set(false)
        fm.selfVM.errorDownload.error = true
        fm.selfVM.errorDownload.errorMeg = throwable.message ?: "解析错误201"
    }
}
