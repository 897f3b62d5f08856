/*
 * Error callback that passes the exception's errorMsg to showShortToastIfValid and does nothing
 * else with it.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException

object ShowErrorMessageHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        showShortToastIfValid(it.errorMsg)
    }
}
