package app.coroutines

import com.quavibex.vadioutil.net.AppException

/**
 * Error callback that drops the exception, with no toast and no state change.
 */
object SilentErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
