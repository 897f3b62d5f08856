/*
 * Writes a contact bean's QQ and telephone into ContactActVM's name and wechatInfo as labelled
 * text.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.lxBean
import com.quavibex.vadioutil.vm.ContactActVM

class ContactInfoHandler(
    private val vm: ContactActVM,
) : (lxBean?) -> Unit {
    override fun invoke(lxBean: lxBean?) {
        // A null bean or field appears as the text null.
        vm.name.set("联系QQ：${lxBean?.qq}")
        vm.wechatInfo.set("联系电话：${lxBean?.telephone}")
    }
}
