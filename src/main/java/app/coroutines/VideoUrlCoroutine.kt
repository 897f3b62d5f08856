/*
 * Suspending wrapper that requests the processed video URL for the given URL, with 4 as the second
 * argument.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun videoUrlCoroutine(url: String) =
    apiService.getAfterTagVideoUrl(url, 4)
