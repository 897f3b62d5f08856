/*
 * Shared error handler that shows the exception's errorMsg in a short toast.
 */
package app.ui

import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.util.Tos

object ShowErrorToast : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        Tos.showToastShort(e.errorMsg)
    }
}
