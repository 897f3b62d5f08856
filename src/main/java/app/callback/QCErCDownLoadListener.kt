/*
 * Handles the QCErCAct download. Progress goes to the loading dialog while it is shown. Errors
 * toast the message and set endTime to -1. Success probes width, height and duration, and for
 * videos up to 180 seconds stores a QCErVideoInfo, switches to mode 3 and starts processing.
 */
package app.callback

import com.quavibex.vadioutil.act.QCErCAct
import com.quavibex.vadioutil.beans.QCErVideoInfo
import com.quavibex.vadioutil.ext.roundToOneDecimal
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.download.OnDownLoadListener
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.LogUtil

class QCErCDownLoadListener(private val activity: QCErCAct):
    OnDownLoadListener {
    override fun onDownLoadError(key: String, throwable: Throwable) {
        LogUtil.log("下载失败${key}","下载")
        throwable.printStackTrace()
        showShortToastIfValid(throwable.message)
        activity.selfVM.endTime.set(-1)
    }

    override fun onDownLoadPrepare(key: String) {

    }

    override fun onDownLoadPause(key: String) {

    }

    override fun onDownLoadSuccess(key: String, path: String, fileSize: Long) {
        LogUtil.log("下载成功${path}","下载")
        val map = FFMPEGUtil.getVideoWHInfo(path)
        val vw = map["videostream_codecpar_width"]
        val vh = map["videostream_codecpar_height"]
        // Duration in seconds
        val videoDuration = FFMPEGUtil.getVideoDuration(path)?.let { (it / 1000f).roundToOneDecimal() }
        // A missing duration counts as 0 and passes, and missing width or height are stored as 0.
        if ((videoDuration?:0f) > 180f){
            showShortToastIfValid("仅支持3分钟以内的视频")
        }else{
            activity.selfVM.videoInfo = QCErVideoInfo("",vw?.toInt()?:0,vh?.toInt()?:0,path,videoDuration?:0f)
            activity.switchMode(3)
            // endTime is reset to -1 here as on the error path, before processing starts.
            activity.selfVM.endTime.set(-1)
            activity.startProcessing()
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
