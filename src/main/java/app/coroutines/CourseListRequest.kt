package app.coroutines

import com.quavibex.vadioutil.net.apiService

class CourseListRequest {
    /**
     * Takes no input; each invoke issues a fresh getCourseList call.
     */
    suspend operator fun invoke() =
        apiService.getCourseList()
}
