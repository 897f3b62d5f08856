/*
 * Suspend callable that fetches VIP data from apiService.getVipData and returns its ApiResponse of
 * VIPBackBean unchanged.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.apiService

class FrmVipDataRequest : suspend () -> ApiResponse<VIPBackBean> {
    override suspend fun invoke() =
        apiService.getVipData()
}
