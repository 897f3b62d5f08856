/*
 * Requests the tagged video url for a url, always passing 2 as the second argument.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun getVideoUrlCoroutine(url: String) = apiService.getAfterTagVideoUrl(url, 2)
