package com.quavibex.vadioutil.act

import android.webkit.WebViewClient
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.vm.NoViewModel
import com.quavibex.vadioutil.databinding.ActWebUrlBinding

/** Shows the page at extra WEB_URL (agreements, privacy policy) under the title TITLE_TEXT. */
class WebUrlAct : BaseVMActivity<ActWebUrlBinding, NoViewModel>() {
    override fun getLayoutId() = R.layout.act_web_url

    override fun initView() {
        setStatusBar(R.color.white, true)
        titleBar.setTitleBarColorType(2)
        titleBar.setTitleText(intent.getStringExtra("TITLE_TEXT"))
        selfVB.webView.webViewClient = WebViewClient()
        selfVB.webView.loadUrl(intent.getStringExtra("WEB_URL") ?: return)
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
