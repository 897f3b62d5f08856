/*
 * Error callback that shows the exception's errorMsg as a short toast through
 * showShortToastIfValid.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException

object ErrorToastHandler : (AppException) -> Unit {
    override fun invoke(ex: AppException) {
        showShortToastIfValid(ex.errorMsg)
    }
}
