/*
 * Error callback that shows the exception's errorMsg as a short toast through
 * showShortToastIfValid.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException

object ErrorToastHandler2 : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        showShortToastIfValid(p1.errorMsg)
    }
}
