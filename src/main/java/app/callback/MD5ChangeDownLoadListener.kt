/*
 * Receives download callbacks for a video whose MD5 is to be shown. Progress goes to the dialog
 * only while it is showing. A failure logs the error, toasts its message and clears processing. A
 * success computes the file's MD5 as a string, writes it into oldMd5Hint, then passes the path to
 * onDownloaded.
 */
package app.callback

import androidx.databinding.ObservableField
import com.blankj.utilcode.util.FileUtils
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.util.LogUtil
import java.io.File

/**
 * Shows the downloaded video's MD5 in oldMd5Hint and hands its path to onDownloaded.
 */
class MD5ChangeDownLoadListener(private val progressDialog: LoadingProgressDialog, private val processing: ObservableField<Boolean>,
    private val oldMd5Hint: ObservableField<String>, private val onDownloaded: (String) -> Unit):
    OnDownLoadListener {
    /**
     * Log tag for this listener's prepare, success and error lines; progress lines use their own
     * tag.
     */
    private val downloadMd5Key = "DOWNLOAD_MD5"
    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("下载失败${key}",downloadMd5Key)
        throwable.printStackTrace()
        showShortToastIfValid(throwable.message)
        // Only the error path resets processing; on success it is left for whatever onDownloaded
        // starts.
        processing.set(false)
    }

    override fun onDownLoadPrepare(key: String) {
        LogUtil.log("下载准备${key}",downloadMd5Key)
    }

    override fun onDownLoadPause(key: String) {

    }

    override fun onDownLoadSuccess(key: String, path: String, fileSize: Long) {
        LogUtil.log("下载成功${path}",downloadMd5Key)
        // The MD5 is computed synchronously before onDownloaded runs, so the hint is already set
        // when the callback fires.
        val fileMD5ToString = FileUtils.getFileMD5ToString(File(path))
        oldMd5Hint.set("旧MD5 : ${fileMD5ToString}")
        onDownloaded(path)
    }

    override fun onUpdate(
        key: String,
        progress: Int,
        completedSize: Long,
        completedLength: Long,
        completed: Boolean
    ) {
        if (progressDialog.isShowing){
            progressDialog.updateProgress(message = "视频处理中", progress = progress)
        }
        LogUtil.log("$progress","下载进度")
    }
}
