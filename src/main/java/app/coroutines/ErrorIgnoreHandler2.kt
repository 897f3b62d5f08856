/*
 * Error handler that drops every AppException it gets and does nothing.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException

object ErrorIgnoreHandler2 : (AppException) -> Unit {

    override fun invoke(e: AppException) = Unit
}
