/*
 * Error callback that takes an AppException and does nothing with it.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException

object DiscardErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
