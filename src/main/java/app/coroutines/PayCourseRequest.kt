package app.coroutines

import com.quavibex.vadioutil.net.apiService

class PayCourseRequest(private val mapParams: HashMap<String, String>) {
    /**
     * The map is held by reference; changes made before invoke reach the request.
     */
    suspend operator fun invoke() =
        apiService.payCourse(mapParams)
}
