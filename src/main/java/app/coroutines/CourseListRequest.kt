/*
 * Suspend callable that fetches course cards from apiService.getCourseList and returns its
 * ApiResponse unchanged.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.net.ApiResponse
import com.quavibex.vadioutil.net.apiService

class CourseListRequest : suspend () -> ApiResponse<List<CourseCard>> {
    override suspend fun invoke() =
        apiService.getCourseList()
}
