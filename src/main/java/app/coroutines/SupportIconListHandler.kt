package app.coroutines

import com.blankj.utilcode.util.GsonUtils
import com.quavibex.vadioutil.beans.SupportBeanItem
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.FrmUrlMd5ChangeVM

/**
 * FrmUrlMd5ChangeVM support icons result handler; also caches the list as JSON.
 */
class SupportIconListHandler(private val vm: FrmUrlMd5ChangeVM) : (List<SupportBeanItem>?) -> Unit {
    override fun invoke(list: List<SupportBeanItem>?) {
        vm.supportList.set(list)
        // A null list is still cached, because Gson writes it as the JSON text null.
        val json = GsonUtils.toJson(list)
        SPUtil.putSupportIconList(json)
    }
}
