/*
 * Suspending call that returns apiService.getSupportIcons's result as it is.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun getSupportIconsCoroutine() = apiService.getSupportIcons()
