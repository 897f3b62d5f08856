/*
 * Suspending wrapper that fetches the home UI data from the API service without parameters.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun homeUiCoroutine() = apiService.getHomeUI()
