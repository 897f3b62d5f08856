/*
 * Suspending wrapper that requests the processed video URL for the given URL, with 2 as the second
 * argument.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

suspend fun md5VideoUrlCoroutine(url: String) =
    apiService.getAfterTagVideoUrl(url, 2)
