/*
 * Operator invoke that calls apiService.getHomeUI and returns whatever it yields.
 */
package app.coroutines

import com.quavibex.vadioutil.net.apiService

class HomeUiRequest {
    suspend operator fun invoke() =
        apiService.getHomeUI()
}
