package app.coroutines

import com.quavibex.vadioutil.net.getApiService

/**
 * Fetches the home UI data; the call takes no parameters.
 */
suspend fun homeUiCoroutine() = getApiService().getHomeUI()
