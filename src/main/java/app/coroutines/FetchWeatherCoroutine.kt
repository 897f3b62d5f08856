/*
 * Suspending wrapper around the API service's getWeatherInfo call, which takes no arguments.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun fetchWeatherCoroutine() = apiService.getWeatherInfo()
