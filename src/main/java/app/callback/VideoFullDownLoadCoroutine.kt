/*
 * Downloads activity.videoDownloadUrl into the DCIM path under a time-stamped .mp4 name and
 * reports progress through a VideoDownLoadListener for the same activity.
 */
package app.callback

import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.util.GeneralUtil

class VideoFullDownLoadCoroutine(private val activity: VideoFullAct) {

    suspend fun run() {
        val target = GeneralUtil.getDCIMPath()
        // videoDownloadUrl must be set before run, because !! throws NullPointerException on null.
        val url = activity.videoDownloadUrl!!
        val suffix = ".mp4"
        // If getNowMills returns 123, the name is ExtraVideo123.mp4.
        val fileName = "ExtraVideo" + TimeUtils.getNowMills() + suffix
        var onLoadListener = VideoDownLoadListener(activity)
        DownLoadManager.downLoad("test", url, target, fileName, false, onLoadListener)
    }


}
