/*
 * Stores a payment result in the view model and keeps its order_no, which is null when the result
 * is null.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.vm.FrmVipVM

class PayBackHandler(val vm: FrmVipVM) : Function1<PayBackBean?, Unit> {
    override fun invoke(p1: PayBackBean?) {
        vm.payResult.set(p1)
        vm.orderNo = p1?.order_no
    }
}
