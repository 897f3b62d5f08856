/*
 * Suspend callable that asks apiService.getAfterTagVideoUrl about the url it holds, always passing
 * 5 as the second argument.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.apiService

class RmVideoUrlRequest(private val url: String) : suspend () -> ApiResponse<AfterRMVideoBean> {
    override suspend fun invoke() =
        apiService.getAfterTagVideoUrl(url, 5)
}
