package app.coroutines

import com.quavibex.vadioutil.net.AppException

/**
 * Error callback with an empty body that ignores the exception entirely.
 */
object SkipErrorHandler : (AppException) -> Unit {
    override fun invoke(it: AppException) {
    }
}
