package app.callback

import com.quavibex.vadioutil.util.ExecuteCallback
import log.LogUtil
import v0.e_2

/**
 * Only logs each session's outcome; the session argument itself is ignored.
 */
class ExecuteResultCallback:ExecuteCallback() {
    override fun sessionFail(session: e_2?) {
        LogUtil.log("执行失败", "video-rm-logo-util-project")
    }

    override fun sessionSuss(session: e_2?) {
        LogUtil.log("执行成功", "video-rm-logo-util-project")
    }
}
