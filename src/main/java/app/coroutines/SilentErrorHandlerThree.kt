/*
 * Error callback that discards the AppException, so the failed request shows nothing.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException

object SilentErrorHandlerThree : (AppException) -> Unit {
    override fun invoke(exception: AppException) {}
}
