package app.callavio

import com.quavibex.vadioutil.frm.LocalVideoMD5ChangeFM

class Md5ProgressUpdateSuspend(private val fm: LocalVideoMD5ChangeFM, private val timer: Md5ProgressTimer) {
    fun run() {
        // The count is shown before incrementing, so the first tick shows 0.
        fm.progressDialog.updateMessage("正在下载", timer.progress)
        timer.progress++
    }
}
