/*
 * Handles the MultiCutAct download. Progress updates the loading dialog while it is shown. Errors
 * hide loading and toast the message. Success checks the length, then stores the path, duration
 * and size on selfVM.curTask and the adapter item before starting the split.
 */
package app.callback

import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.beans.MultiCutBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.LogUtil

class MultiCutDownLoadListener(private val activity: MultiCutAct):
    OnDownLoadListener {
    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("下载失败${key}","下载")
        throwable.printStackTrace()
        showShortToastIfValid(throwable.message)
        activity.selfVM.showLoading.set(false)
    }
    override fun onDownLoadPrepare(key: String) {
    }
    override fun onDownLoadPause(key: String) {

    }
    override fun onDownLoadSuccess(key: String, path: String, fileSize: Long) {
        LogUtil.log("下载成功${path}","下载")
        // Loading is hidden before the length check, so the over-length case also ends without it.
        activity.selfVM.showLoading.set(false)
        val dTime = FFMPEGUtil.getVideoDuration(path)?:0L
        // 3*60*1000 = 180000 ms, so a 200000 ms video is refused and curTask is left unchanged; a
        // failed duration probe gives 0 and passes.
        if (dTime > 3 *60*1000){
            showShortToastIfValid("仅支持3分钟以内的视频")
        }else{
            activity.selfVM.curTask.videoPath = path
            (activity.adapter.getItem(activity.selfVM.curTask.position) as MultiCutBean).currentOriVideoPath = path
            activity.selfVM.curTask.duration = dTime
            val map = FFMPEGUtil.getVideoWHInfo(path)
            // -1 marks a dimension the probe did not report, as in the local import.
            activity.selfVM.curTask.width = map["videostream_codecpar_width"]?.toInt() ?: -1
            activity.selfVM.curTask.height = map["videostream_codecpar_height"]?.toInt() ?: -1
            // splitMode 1 runs scene detection; any other value splits by time.
            when(activity.splitMode){
                1 -> activity.detectSceneCuts(path)
                else -> activity.splitVideoByTime(path)
            }
        }
    }
    override fun onUpdate(
        key: String,
        progress: Int,
        completedSize: Long,
        completedLength: Long,
        completed: Boolean
    ) {
        LogUtil.log("$progress","下载进度")
        if (activity.loadingDialog.isShowing){
            activity.loadingDialog.updateProgress(message = "视频下载中", progress = progress)
        }
    }

}
