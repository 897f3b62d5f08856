/*
 * Copies a fetched user-info result into global App state: a LoginResponBean built from its
 * fields, the VIP flag and the list of activities.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.beans.UserInfoBean

object UserInfoHandler : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bean = result as UserInfoBean?
        if (bean != null) {
            val loginResponseBean = LoginResponBean(
                bean.avatar_url, bean.nick_name, "",
                bean.user_id, bean.is_vip, bean.vip_end_time
            ).also {
                it.mobile = bean.mobile
                it.courseLists = bean.courseLists
            }

            App.loginResponse = loginResponseBean
            App.isVip = bean.is_vip
            // The activities list is cleared and refilled in place rather than replaced, so any
            // code holding that same list sees the new surplus entries.
            App.activities.also {
                it.clear()
                it.addAll(bean.surplus)
            }
        }
    }
}
