package app.coroutines

import com.quavibex.vadioutil.net.apiService

class UserInfoRequest {
    /**
     * Takes no input; each invoke issues a fresh getUserInfo call.
     */
    suspend operator fun invoke() =
        apiService.getUserInfo()
}
