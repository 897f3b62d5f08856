/*
 * Suspending wrapper that passes the login parameter map straight to the login API call.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun goLoginCoroutine(params: Map<String, String>) =
    apiService.goLogin(params)
