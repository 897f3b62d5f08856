/*
 * Suspending call that returns apiService.getConfigAll's result as it is.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun getAllConfigCoroutine() = apiService.getConfigAll()
