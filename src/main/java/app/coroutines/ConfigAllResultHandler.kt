/*
 * Saves a ConfigAllBeans result through SPUtil: the two agreement configs as they are, and the
 * overseas platform config as JSON.
 */
package app.coroutines

import com.blankj.utilcode.util.GsonUtils
import com.quavibex.vadioutil.beans.ConfigAllBeans
import com.quavibex.vadioutil.util.SPUtil

object ConfigAllResultHandler : (ConfigAllBeans?) -> Unit {
    override fun invoke(it: ConfigAllBeans?) {
        SPUtil.putYSZC(it?.privacy_agreement?.config)
        SPUtil.putYHXY(it?.vip_service_agreement?.config)
        // A null bean or field passes null on to toJson.
        val json = GsonUtils.toJson(it?.support_platform_haiwai?.config)
        SPUtil.putSupportIconListHaiwai(json)
    }
}
