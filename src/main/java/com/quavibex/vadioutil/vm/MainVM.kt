/*
 * Fetches the user's info through launchRequest and mirrors it into App-wide state and SPUtil. The
 * success callback rebuilds App.loginResponse, the VIP flag and the activities list, then
 * increments userInfoVersion so bound views can react. Both callbacks share userInfoLoaded and
 * SPUtil's second-open flag. Together they raise showVipDialog at most once per view model, and
 * only if that flag was already set before this load.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.SPUtil

class MainVM : BaseViewModel() {

    val userInfoVersion = ObservableField<Int>(0)
    var userInfoLoaded=false
    val showVipDialog=ObservableField<Boolean>(false)

    /**
     * 登录之后加载基础信息
     */
    fun loadBasicUserInfo() {
        // On success, server info is copied into App state and userInfoVersion is bumped so observers reload.
        launchRequest({ apiService.getUserInfo() }, {
            it?.let {
                App.loginResponse=LoginResponBean(it.avatar_url,it.nick_name,"",it.user_id,it.is_vip,it.vip_end_time)
                App.loginResponse?.let {r->r.mobile=it.mobile
                r.courseLists=it.courseLists
                }
                App.isVip=it.is_vip
                SPUtil.putVip(it.is_vip)
                // Clearing first makes surplus replace the previous list instead of being appended
                // to it.
                App.activities.clear()
                App.activities.addAll(it.surplus)
                // Starting from 0, each successful load moves the value to 1, then 2, and so on.
                userInfoVersion.set(userInfoVersion.get()?.plus(1))
            }
            if(it!=null) {
                if(!it.is_vip) {
                        // showVipDialog is raised only for non-VIP users on a later app open, and only
                        // before userInfoLoaded is set by the first response.
                        if (SPUtil.getSecondOpenApp() && !userInfoLoaded) {
                            showVipDialog.set(true)
                        }
                        if (!SPUtil.getSecondOpenApp()) {
                            SPUtil.putSecondOpenApp(true)
                        }
                }
            }
            userInfoLoaded = true
        }, errorHandler = { err ->
            if (err.errCode == 4003) {
                // Error 4003 follows the same second-open rule as a non-VIP success; any other
                // error only sets userInfoLoaded.
                if (SPUtil.getSecondOpenApp() && !userInfoLoaded) {
                    showVipDialog.set(true)
                    userInfoLoaded = true
                }
                if (!SPUtil.getSecondOpenApp()) {
                    SPUtil.putSecondOpenApp(true)
                }
            }
            userInfoLoaded = true
        })
    }
}
