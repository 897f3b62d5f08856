package app.coroutines

import com.quavibex.vadioutil.net.apiService

class RmVideoUrlRequest(private val url: String) {
    /**
     * The second argument is always 5; only the url varies between requests.
     */
    suspend operator fun invoke() =
        apiService.getAfterTagVideoUrl(url, 5)
}
