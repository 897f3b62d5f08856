package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import app.coroutines.SettingErrorHandler
import app.coroutines.SettingUpdateHandler
import app.coroutines.unregistUserCoroutine
import app.ui.LogEntry
import com.blankj.utilcode.util.FileUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.SetBean
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.SPUtil
import org.greenrobot.eventbus.EventBus
import java.io.File

class SettingActVM : BaseViewModel() {
    /** The 退出登录 text (ActSettingBinding.titleText) shows while signed in. */
    @JvmField
    val textVisible = ObservableField(App.isLogin)

    /** Row 0 is the cache row; DispatchingListener and SettingCacheSizeJob rely on it. */
    val settingList = ObservableField<MutableList<SetBean>>(
        arrayListOf(SetBean(0, "清理缓存", true, "", false), SetBean(0, "关于我们", true, "", false), SetBean(0, "注销账号", true, "", false))
    )

    fun getFolderSize(file: File): Long = FileUtils.getLength(file).coerceAtLeast(0)

    /** Deletes the account on the server (api/loginout); success signs out here too. */
    fun unregister() {
        launchRequest({ unregistUserCoroutine() }, SettingUpdateHandler(this), SettingErrorHandler(this), true)
    }

    /** Signs out on this device: clears the stored user and tells the open screens (LOGIN_OUT). */
    fun logout() {
        App.isLogin = false
        App.isVip = false
        App.loginResponse = null
        App.activities.clear()
        SPUtil.putToken(null)
        SPUtil.putVip(false)
        textVisible.set(false)
        EventBus.getDefault().post(LogEntry("LOGIN_OUT", true))
    }

    companion object {
        fun onUnregistSuccess(vm: SettingActVM) {
            showShortToastIfValid("账号已注销")
            vm.logout()
        }

        fun onRequestFailed(vm: SettingActVM) {
            showShortToastIfValid("注销失败，请稍后再试")
        }
    }
}
