/*
 * A non-cancellable dialog whose message carries two tappable spans, with its two buttons routed
 * to the shared click dispatchers.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.callback.PrimaryClickDispatcher
import app.callback.PrivacyPolicySpan
import app.callback.SecondaryClickDispatcher
import app.callback.UserAgreementSpan
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

/**
 * First-launch consent to the user agreement and privacy policy (both linked); agree or refuse
 * goes to splashListener.
 */
class SplashDialog(context: Context) : BaseDialog(context) {
    interface SplashListener {
        fun onAgree()
        fun onRefuse()
    }

    @JvmField
    var splashListener: SplashListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_splash

    override fun initViews() {
        val text = "欢迎使用！请阅读并同意《用户协议》和《隐私政策》，我们将严格保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。"
        val s = SpannableString(text)
        // Each span runs from its 《》 title up to the text that follows it, e.g. 《用户协议》 ends where
        // 和《 starts. If either marker leaves the text, indexOf returns -1 and setSpan throws.
        s.setSpan(UserAgreementSpan(context), text.indexOf("《用户协议》"), text.indexOf("和《"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(PrivacyPolicySpan(context), text.indexOf("《隐私政策》"), text.indexOf("，我们"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content)!!.apply {
            this.text = s
            // Without LinkMovementMethod, taps on the text are not passed to click spans.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.btn_disagree)!!.setOnClickListener(PrimaryClickDispatcher(this, 7))
        findViewById<TextView>(R.id.btn_agree)!!.setOnClickListener(SecondaryClickDispatcher(this, 11))
    }

    override fun initData() {
        // The back key cannot close it, so one of the two buttons has to be used.
        setCancelable(false)
    }
}
