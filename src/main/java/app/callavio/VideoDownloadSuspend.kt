/*
 * Starts the videoEx download of the URL into the app's external cache, with VideoDownloadListener
 * handling its callbacks.
 */
package app.callavio

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.frm.DSPUrlVideo2AudioFM
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.util.GeneralUtil

class VideoDownloadSuspend(
    private val downLoadUrl: String,
    private val fm: DSPUrlVideo2AudioFM
) {
    suspend fun run() {
        val downLoadPath = PathUtils.getExternalAppCachePath()
        // The short creation timestamp in the name distinguishes downloads made at different
        // times.
        val fileName =  "视频提取音频_${GeneralUtil.getCreateTimeShort()}.mp4"
        DownLoadManager.downLoad("videoEx", downLoadUrl, downLoadPath, fileName, false, VideoDownloadListener(fm))
    }
}
