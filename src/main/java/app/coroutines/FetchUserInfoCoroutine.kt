/*
 * Suspending wrapper around the API service's getUserInfo call, which takes no arguments.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun fetchUserInfoCoroutine() = apiService.getUserInfo()
