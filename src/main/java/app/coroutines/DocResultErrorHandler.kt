/*
 * On any AppException, clears the in-flight request flag and collapses the view model; the
 * exception's content is not used.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.vm.DocResultActVM
import kotlin.jvm.internal.Ref

class DocResultErrorHandler(val vm: DocResultActVM, val reqFlag: Ref.BooleanRef) :
    Function1<AppException, Unit> {
    override fun invoke(p1: AppException) {
        reqFlag.element = false
        vm.expanded.set(false)
    }
}
