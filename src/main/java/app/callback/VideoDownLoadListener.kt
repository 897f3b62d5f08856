/*
 * Ties one download's callbacks to VideoFullAct's progress dialog. Prepare shows the dialog, each
 * update launches a coroutine that switches to Main to set the progress, and both error and
 * success dismiss it. On success it stores the path in savedPath, sets the title text, and asks
 * GeneralUtil to refresh the album for that file. Pause leaves the dialog as it is.
 */
package app.callback

import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 视频下载监听
 * 显示下载进度弹窗，下载完成后保存到相册
 */

class VideoDownLoadListener(private val activity: VideoFullAct) : OnDownLoadListener {


    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("下载失败$key")
        throwable.printStackTrace()
        showShortToastIfValid(throwable.message)
        activity.progressDialog.dismiss()
    }

    override fun onDownLoadPrepare(key: String) {
        activity.progressDialog.show()
    }

    override fun onDownLoadPause(key: String) {
    }

    override fun onDownLoadSuccess(key: String, path: String, networkSpeed: Long) {
        LogUtil.log("下载成功$path")
        activity.progressDialog.dismiss()
        showShortToastIfValid("视频已经保存到相册")
        activity.selfVM.titleText.set("视频已保存")
        activity.savedPath = path
        GeneralUtil.updateAblumRefresh(activity, path)
    }

    override fun onUpdate(
        key: String,
        progress: Int,
        totalProcess: Long,
        currentProcess: Long,
        isCompleted: Boolean
    ) {
        LogUtil.log(progress.toString(), "下载进度")
        // Each update starts its own coroutine that is not tied to the activity's lifecycle and is
        // never awaited.
        GlobalScope.launch {
            ProgressUpdateCoroutine(activity, progress).run()
        }

    }


}
