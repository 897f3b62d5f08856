/*
 * Applies a VIP data result to FrmVipVM: first the price field, then the whole bean, then the
 * stored login type.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.FrmVipVM

class FrmVipBackHandler(private val vm: FrmVipVM) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bean = result as VIPBackBean?
        vm.prices.set(bean?.price)
        vm.applyVipBean(bean)
        // A null bean or a null login_first stores login type 1.
        SPUtil.putLoginType(bean?.login_first ?: 1)
    }
}
