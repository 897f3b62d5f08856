/*
 * Casts an untyped payment result to a nullable PayBackBean and publishes it through the view
 * model's payBack field.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.vm.CourseFMVM

class PayBackSetter(private val vm: CourseFMVM) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bean = result as PayBackBean?
        vm.payBack.set(bean)
    }
}
