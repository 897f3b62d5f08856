package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.net.getApiService
import com.quavibex.vadioutil.util.SPUtil

class MainVM : BaseViewModel() {

    val c = ObservableField<Int>(0)
    var e=false
    val d=ObservableField<Boolean>(false)

    /**
     * 登录之后加载基础信息
     */
    fun loadBasicUserInfo() {
        // On success, server info is copied into App state and c is bumped so observers reload.
        launchRequest({ getApiService().getUserInfo() }, {
            it?.let {
                App.loginResponse=LoginResponBean(it.avatar_url,it.nick_name,"",it.user_id,it.is_vip,it.vip_end_time)
                // mobile and courseLists are not constructor arguments, so they are set
                // afterwards.
                App.loginResponse?.let {r->r.mobile=it.mobile
                r.courseLists=it.courseLists
                }
                App.isVip=it.is_vip
                SPUtil.putVip(it.is_vip)
                App.activities.clear()
                App.activities.addAll(it.surplus)
                c.set(c.get()?.plus(1))
            }
            if(it!=null) {
                if(!it.is_vip) {
                        // d is raised only for non-VIP users on a later app open, and only before
                        // e is set by the first response.
                        if (SPUtil.getSecondOpenApp() && !e) {
                            d.set(true)
                        }
                        if (!SPUtil.getSecondOpenApp()) {
                            SPUtil.putSecondOpenApp(true)
                        }
                }
            }
            e=true
        }, errMsg = { err ->
            if (err.errCode == 4003) {
                if (SPUtil.getSecondOpenApp() && !e) {
                    d.set(true)
                    e = true
                }
                if (!SPUtil.getSecondOpenApp()) {
                    SPUtil.putSecondOpenApp(true)
                }
            }
            e = true
        })
    }
}
