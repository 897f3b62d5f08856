package app.coroutines

import com.quavibex.vadioutil.net.apiService

class FrmVipDataRequest {
    /**
     * Same endpoint as VipDataRequest; each invoke issues a fresh call.
     */
    suspend operator fun invoke() =
        apiService.getVipData()
}
