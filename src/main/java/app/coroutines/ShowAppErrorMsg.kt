/*
 * Error callback that passes the exception's error message to showShortToastIfValid.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException

object ShowAppErrorMsg : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        showShortToastIfValid(e.errorMsg)
    }
}
