/*
 * Error callback that adds one to the view model's startTime for error code 4031. Any other code
 * shows the error message as a toast.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.vm.QCErCActVM

class QcErrorHandler(
    private val vm: QCErCActVM
) : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        if (e.errCode == 4031) {
            // A null startTime stays null, because let runs only on a non-null value.
            vm.startTime.apply {
                set(get()?.let { it + 1 })
            }
        } else {
            showShortToastIfValid(e.errorMsg)
        }
    }
}
