/*
 * Error callback for WordResultVM that shows the error message, then clears the loading flag.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.vm.WordResultVM

class WordResultErrorHandler(
    private val vm: WordResultVM,
) : (AppException) -> Unit {
    override fun invoke(appException: AppException) {
        showShortToastIfValid(appException.errorMsg)
        // This runs whether or not a toast appears, so loading always ends.
        vm.loading.set(false)
    }
}
