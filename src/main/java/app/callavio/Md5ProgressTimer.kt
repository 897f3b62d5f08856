/*
 * Counts down, and on each tick a main-thread coroutine shows the counter in the dialog and
 * increments it; when time runs out, message 33 goes to the fragment's handler.
 */
package app.callavio

import android.os.CountDownTimer
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Md5ProgressTimer(
    private val md5Fragment: BaseFragment,
    private val progressDialog: LoadingProgressDialog,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    /**
     * Read and incremented once per tick, starting at 0.
     */
    var progress = 0
    override fun onTick(millisUntilFinished: Long) {
        GlobalScope.launch(Dispatchers.Main) {
            Md5ProgressUpdateSuspend(progressDialog, this@Md5ProgressTimer).run()
        }
    }

    override fun onFinish() {
        md5Fragment.handlerBase?.sendEmptyMessage(33)
    }
}
