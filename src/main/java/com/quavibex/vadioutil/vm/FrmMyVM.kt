package com.quavibex.vadioutil.vm

import android.text.SpannableString
import androidx.databinding.ObservableField
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.base.BaseViewModel

/** The My tab's header (HeaderOfMyBinding): the signed-in user, or the sign-in prompt, and the VIP card. */
class FrmMyVM : BaseViewModel() {
    /** Avatar URL. */
    @JvmField val vipIcon = ObservableField<String>()
    /** Nick name, or the sign-in prompt. */
    @JvmField val subscriptionType = ObservableField<String>()
    /** "ID:<user id>" (copied on click), empty when signed out. */
    @JvmField val bannerTitle = ObservableField<String>()
    /** VIP badge shown. */
    @JvmField val endTimeLayoutVisibilityLiveData = ObservableField(false)
    @JvmField val subscriptionDate = ObservableField<SpannableString>()
    @JvmField val subscriptionWarn = ObservableField<String>()

    fun refresh() {
        val user = App.loginResponse.takeIf { App.isLogin }
        vipIcon.set(user?.img)
        subscriptionType.set(user?.nick_name ?: "登录/注册")
        bannerTitle.set(user?.let { "ID:${it.user_id}" } ?: "")
        endTimeLayoutVisibilityLiveData.set(App.isVip)
        subscriptionDate.set(SpannableString(if (App.isVip) "会员有效期至 ${user?.vip_limit_time ?: ""}" else "开通会员，解锁全部功能"))
        subscriptionWarn.set(if (App.isVip) "续费" else "立即开通")
    }
}
