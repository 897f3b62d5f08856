package com.quavibex.vadioutil.act

import app.coroutines.ContactInfoHandler
import app.coroutines.ErrorToastHandler
import app.coroutines.getContactCoroutine
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActServiceBinding
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.vm.ContactActVM

/** Customer service: the QQ and phone from api/contact. */
class ContactServiceAct : BaseVMActivity<ActServiceBinding, ContactActVM>() {
    override fun getLayoutId() = R.layout.act_service

    override fun initView() {
        setStatusBar(R.color.white, true)
        titleBar.setTitleBarColorType(2)
        titleBar.setTitleText("联系客服")
    }

    override fun initData() {
        selfVM.launchRequest({ getContactCoroutine() }, ContactInfoHandler(selfVM), ErrorToastHandler, true)
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
