/*
 * Operator invoke that calls apiService.getVipData and returns its result unchanged.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

class VipDataRequest {
    suspend operator fun invoke() =
        apiService.getVipData()
}
