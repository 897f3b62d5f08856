/*
 * Error callback that shows the exception's error message as a short toast through Tos.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.util.Tos

object ShowToastError : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        Tos.showToastShort(e.errorMsg)
    }
}
