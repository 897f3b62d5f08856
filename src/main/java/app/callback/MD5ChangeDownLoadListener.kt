package app.callback

import com.blankj.utilcode.util.FileUtils
import com.quavibex.vadioutil.act.MD5ChangeBothAct
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.vm.MD5ChangeBouthVM
import com.quavibex.vadioutil.util.LogUtil
import java.io.File

/**
 * Shows the downloaded video's MD5 and hands its path to the view model.
 */
class MD5ChangeDownLoadListener(private val activity: MD5ChangeBothAct):
    OnDownLoadListener {
    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("下载失败${key}",activity.downloadMd5Key)
        throwable.printStackTrace()
        showShortToastIfValid(throwable.message)
        (activity.selfVM as MD5ChangeBouthVM).processing.set(false)
    }

    override fun onDownLoadPrepare(key: String) {
        LogUtil.log("下载准备${key}",activity.downloadMd5Key)
    }

    override fun onDownLoadPause(key: String) {

    }

    override fun onDownLoadSuccess(key: String, path: String, fileSize: Long) {
        LogUtil.log("下载成功${path}",activity.downloadMd5Key)
        // This hash is of the file as downloaded, so it is shown as the old MD5.
        val fileMD5ToString = FileUtils.getFileMD5ToString(File(path))
        (activity.selfVM as MD5ChangeBouthVM).oldMd5Hint.set("旧MD5 : ${fileMD5ToString}")
        (activity.selfVM as MD5ChangeBouthVM).videoPath.set(path)
    }

    override fun onUpdate(
        key: String,
        progress: Int,
        completedSize: Long,
        completedLength: Long,
        completed: Boolean
    ) {
        // Progress only reaches the dialog while it is showing, so a dismissed dialog is not
        // reopened.
        if (activity.progressDialog.isShowing){
            activity.progressDialog.updateProgress("视频处理中",progress)
        }
        LogUtil.log("$progress","下载进度")
    }
}
