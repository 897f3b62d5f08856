/*
 * Suspend callable that fetches user info from apiService.getUserInfo and returns its ApiResponse
 * unchanged.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.apiService

class UserInfoRequest : suspend () -> ApiResponse<UserInfoBean> {
    override suspend fun invoke() =
        apiService.getUserInfo()
}
