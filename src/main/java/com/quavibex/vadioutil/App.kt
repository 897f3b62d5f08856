package com.quavibex.vadioutil

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.util.SPUtil
import com.tencent.mmkv.MMKV
import login.LoginPageConfig
import manager.ActivityStack

/**
 * The application: holds the signed-in user's state (login, VIP, free uses per feature) and the
 * cached home tools and VIP plans; the login state is restored from the stored token at start.
 */
class App : Application() {
    companion object {
        lateinit var instance: App
        var isLogin = false
        var isVip = false
        var loginResponse: LoginResponBean? = null
        val activities: MutableList<UserInfoBean.SurPlus> = ArrayList()
        var homeFuncs: HomeFuncsBean? = null
        var vipInfo: VIPBackBean? = null
        var loginToken: String? = null
        lateinit var cachePath: String
    }

    /** Set while the one-click login page is open; null when sign-in goes through LoginAct. */
    var authHelper: PhoneNumberAuthHelper? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
        cachePath = (externalCacheDir ?: cacheDir).absolutePath
        isLogin = SPUtil.getAppIsLogin()
        isVip = isLogin && SPUtil.getVip()
        loginResponse = if (isLogin) SPUtil.getLoginInfoBean() else null
    }

    /** Opens the one-click login page over the top screen; it falls through to the SMS-code LoginAct. */
    fun routeLogin() {
        LoginPageConfig(ActivityStack.activities?.lastOrNull() ?: this).show()
    }
}
