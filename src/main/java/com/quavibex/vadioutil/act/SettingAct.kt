package com.quavibex.vadioutil.act

import android.view.View
import androidx.lifecycle.viewModelScope
import app.callback.DispatchingListener
import app.callback.SettingCacheSizeJob
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.SettingItemAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActSettingBinding
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.vm.SettingActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Settings: cache size and clearing, about, account deletion, sign-out (rows handled by DispatchingListener kind 3). */
class SettingAct : BaseVMActivity<ActSettingBinding, SettingActVM>() {
    val settingAdapter = SettingItemAdapter()
    lateinit var unRegistTxDialog: TextDialog

    override fun getLayoutId() = R.layout.act_setting

    override fun initView() {
        setStatusBar(R.color.white, true)
        titleBar.setTitleBarColorType(2)
        titleBar.setTitleText("设置")
        unRegistTxDialog = TextDialog(this)
        selfVB.settingList.setupRecycler(settingAdapter)
        settingAdapter.setList(selfVM.settingList.get())
    }

    override fun initListeners() {
        settingAdapter.setOnItemClickListener(DispatchingListener(this, 3))
        setActivityClickListeners(this, selfVB.titleText)
    }

    override fun initData() {
        selfVM.viewModelScope.launch(Dispatchers.IO) { SettingCacheSizeJob.run(this@SettingAct) }
    }

    override fun singeClick(v: View?) {
        if (v == selfVB.titleText) selfVM.logout()
    }

    override fun onLogout() = finish()

    override fun onMessageReceived(messageEvent: LogEntry) {}

    /** 注销账号 confirmed in unRegistTxDialog. */
    class UnregisterListener(private val act: SettingAct) : TextDialog.TextDialogListener {
        override fun onConfirm() = act.selfVM.unregister()

        override fun onCancel() {}
    }
}
