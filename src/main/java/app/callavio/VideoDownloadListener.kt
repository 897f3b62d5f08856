/*
 * Receives download callbacks for the video-to-audio flow: progress goes into the fragment's
 * dialog, success hands the file to VideoInfoSaveSuspend on an IO coroutine tied to the fragment's
 * lifecycle, and errors show a toast, clear loading and flag the view model's download error
 * state. Prepare and pause callbacks do nothing.
 */
package app.callavio

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.DSPUrlVideo2AudioFM
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.quavibex.vadioutil.util.LogUtil

class VideoDownloadListener(
    private val fm: DSPUrlVideo2AudioFM
) : OnDownLoadListener {
    override fun onDownLoadPrepare(key: String) {

    }

    override fun onDownLoadSuccess(key: String, path: String, size: Long) {
        LogUtil.log("下载成功${path}")
        // Saving runs off the main thread; VideoInfoSaveSuspend switches back to Main itself to
        // open the result.
        fm.lifecycleScope.launch(Dispatchers.IO) {
            VideoInfoSaveSuspend(path, fm).run()
        }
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
