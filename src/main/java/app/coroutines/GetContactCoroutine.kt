/*
 * Suspending call that returns apiService.getContact's result as it is.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun getContactCoroutine() = apiService.getContact()
