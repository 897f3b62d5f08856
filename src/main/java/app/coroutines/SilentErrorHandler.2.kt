package app.coroutines

import com.quavibex.vadioutil.net.AppException

/**
 * Failures are dropped entirely: no toast, no logging, no state change.
 */
object SilentErrorHandler : (AppException) -> Unit {
    override fun invoke(exception: AppException) {}
}
