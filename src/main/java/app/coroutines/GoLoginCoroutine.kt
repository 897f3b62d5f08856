package app.coroutines

import com.quavibex.vadioutil.net.getApiService

/**
 * Passes the login parameters straight to the goLogin API call.
 */
suspend fun goLoginCoroutine(params: Map<String, String>) =
    getApiService().goLogin(params)
