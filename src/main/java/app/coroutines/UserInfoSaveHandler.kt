/*
 * Caches a fetched user profile app-wide by rebuilding the login response from it and recording
 * VIP status both in memory and in SPUtil; a null profile changes nothing.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.util.SPUtil

object UserInfoSaveHandler: Function1<UserInfoBean?, Unit> {
    override fun invoke(p1: UserInfoBean?) {
        if (null != p1) {
            // apply sets mobile and courseLists on the new object before it is stored.
            App.loginResponse = LoginResponBean(
                p1.avatar_url, p1.nick_name, "", p1.user_id, p1.is_vip, p1.vip_end_time
            ).apply {
                mobile = p1.mobile
                courseLists = p1.courseLists
            }
            App.isVip = p1.is_vip
            SPUtil.putVip(p1.is_vip)
        }
    }
}
