package app.coroutines

import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.util.Tos

/**
 * Error handler that shows the errorMsg of each exception as a short toast.
 */
object ToastErrorHandler : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        Tos.showToastShort(e.errorMsg)
    }
}
