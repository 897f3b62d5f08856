package com.quavibex.vadioutil.act

import app.ui.LogEntry
import com.blankj.utilcode.util.AppUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActAboutBinding
import com.quavibex.vadioutil.vm.AboutActVM

/** About page: app logo, name and version. */
class AboutAct : BaseVMActivity<ActAboutBinding, AboutActVM>() {
    override fun getLayoutId() = R.layout.act_about

    override fun initView() {
        setStatusBar(R.color.white, true)
        titleBar.setTitleBarColorType(2)
        titleBar.setTitleText("关于我们")
    }

    override fun initData() {
        selfVM.aboutInfo.set("当前版本：V${AppUtils.getAppVersionName()}")
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
