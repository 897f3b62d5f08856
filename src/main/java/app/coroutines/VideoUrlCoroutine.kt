package app.coroutines

import com.quavibex.vadioutil.net.getApiService

/**
 * Same endpoint as md5VideoUrlCoroutine, but passes 4 instead of 2.
 */
suspend fun videoUrlCoroutine(url: String) =
    getApiService().getAfterTagVideoUrl(url, 4)
