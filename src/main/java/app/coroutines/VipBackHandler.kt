/*
 * Stores a VIP data result in App.vipInfo and saves its login_first value as the login type, using
 * 1 when the bean or the value is null.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.util.SPUtil

object VipBackHandler : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bean = result as VIPBackBean?
        App.vipInfo = bean
        SPUtil.putLoginType(bean?.login_first ?: 1)
    }
}
