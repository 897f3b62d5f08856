/*
 * Error callback that drops every AppException with no message and no state change.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException

object IgnoreAppError : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        //忽略
    }
}
