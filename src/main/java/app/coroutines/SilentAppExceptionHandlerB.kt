/*
 * A second error callback that also ignores every AppException it receives.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException

object SilentAppExceptionHandlerB:Function1<AppException, Unit> {
    override fun invoke(p1: AppException) {}
}
