/*
 * Logs a fixed message under one tag when an FFmpeg session fails or succeeds; the session
 * argument is ignored.
 */
package app.callback

import com.quavibex.vadioutil.util.ExecuteCallback
import com.quavibex.vadioutil.util.LogUtil
import com.arthenica.ffmpegkit.FFmpegSession

class ExecuteResultCallback:ExecuteCallback() {
    override fun sessionFail(session: FFmpegSession?) {
        LogUtil.log("执行失败", "video-rm-logo-util-project")
    }

    override fun sessionSuss(session: FFmpegSession?) {
        LogUtil.log("执行成功", "video-rm-logo-util-project")
    }
}
