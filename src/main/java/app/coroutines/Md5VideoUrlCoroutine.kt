package app.coroutines

import com.quavibex.vadioutil.net.getApiService

/**
 * Same endpoint as videoUrlCoroutine, differing only in passing 2.
 */
suspend fun md5VideoUrlCoroutine(url: String) =
    getApiService().getAfterTagVideoUrl(url, 2)
