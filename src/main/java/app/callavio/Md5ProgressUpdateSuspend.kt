/*
 * Shows the timer's progress in the dialog, then increments it for the next tick.
 */
package app.callavio

import com.quavibex.vadioutil.dialog.LoadingProgressDialog

class Md5ProgressUpdateSuspend(private val progressDialog: LoadingProgressDialog, private val timer: Md5ProgressTimer) {
    fun run() {
        progressDialog.updateProgress(message = "正在下载", progress = timer.progress)
        timer.progress++
    }
}
