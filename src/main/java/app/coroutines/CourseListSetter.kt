/*
 * Casts an untyped request result to a nullable list of course cards and stores it in the view
 * model's courseCards.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.vm.CourseFMVM

class CourseListSetter(private val vm: CourseFMVM) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val cards = result as List<CourseCard>?
        vm.courseCards.set(cards)
    }
}
