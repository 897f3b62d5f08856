/*
 * Suspend callable that sends the parameter map it was built with to apiService.payCourse and
 * returns the ApiResponse carrying a PayBackBean.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.apiService

class PayCourseRequest(private val mapParams: HashMap<String, String>) : suspend () -> ApiResponse<PayBackBean> {
    override suspend fun invoke() =
        apiService.payCourse(mapParams)
}
