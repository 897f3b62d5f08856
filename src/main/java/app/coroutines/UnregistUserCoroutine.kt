/*
 * Suspending call that returns apiService.unRegist's result as it is.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun unregistUserCoroutine() = apiService.unRegist()
