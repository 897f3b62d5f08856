package com.quavibex.vadioutil.act

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.callback.PrivacyPolicySpan2
import app.callback.UserAgreementSpan2
import app.coroutines.ErrorToastHandler
import app.coroutines.LoginCodeNoopCallback
import app.coroutines.LoginSuccessHandler
import app.coroutines.PhoneCodeCall
import app.coroutines.goLoginCoroutine
import app.ui.LogEntry
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActLogin2Binding
import com.quavibex.vadioutil.dialog.LoginYSZCDialog
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.util.Tos
import com.quavibex.vadioutil.vm.LoginActVM

/**
 * Phone + SMS code login. A successful login is stored by GeneralUtil.loginSuccess (LOGIN_SUCCESS to
 * the open screens) and closes this page.
 */
class LoginAct : BaseVMActivity<ActLogin2Binding, LoginActVM>() {
    private lateinit var phoneInput: EditText
    private lateinit var codeInput: EditText
    private lateinit var codeButton: TextView
    private lateinit var agreeBox: CheckBox
    private lateinit var mLoginYSZCDialog: LoginYSZCDialog

    /** The code button stays disabled for 60 s after a code was asked for. */
    private val countDownTimer = object : CountDownTimer(60_000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            codeButton.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            codeButton.text = "获取验证码"
            codeButton.isEnabled = true
        }
    }

    override fun getLayoutId() = R.layout.act_login2

    override fun initView() {
        setStatusBar(R.color.white, true)
        phoneInput = findViewById(R.id.et_login_phone)
        codeInput = findViewById(R.id.et_login_identify_code)
        codeButton = findViewById(R.id.tv_getcode)
        agreeBox = findViewById(R.id.checkBox)
        val s = SpannableString("已阅读并同意《用户协议》和《隐私政策》")
        s.setSpan(UserAgreementSpan2(this), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(PrivacyPolicySpan2(this), 13, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.textView31).apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = s
        }
        mLoginYSZCDialog = LoginYSZCDialog(this)
    }

    override fun initListeners() {
        setActivityClickListeners(this, codeButton, findViewById(R.id.btn_login))
        mLoginYSZCDialog.onAgreementListener = object : LoginYSZCDialog.OnAgreementListener {
            override fun onAgree() {
                agreeBox.isChecked = true
                submitLogin()
            }

            override fun onDisagree() {}
        }
    }

    override fun observeViewModel() {
        observe(selfVM.loginState) { if (it) finish() }
    }

    override fun singeClick(v: View?) {
        if (v?.id == R.id.tv_getcode && checkPhone()) {
            selfVM.launchRequest({ PhoneCodeCall(selfVM) }, LoginCodeNoopCallback, ErrorToastHandler)
            codeButton.isEnabled = false
            countDownTimer.start()
        }
    }

    override fun normalClick(v: View?) {
        if (v?.id == R.id.btn_login) submitLogin()
    }

    private fun checkPhone(): Boolean {
        selfVM.account.set(phoneInput.text.toString().trim())
        return RegexUtils.isMobileSimple(selfVM.account.get()).also { if (!it) Tos.showToastShort("请输入正确的手机号") }
    }

    private fun submitLogin() {
        selfVM.password.set(codeInput.text.toString().trim())
        when {
            !checkPhone() -> {}
            selfVM.password.get()?.length != 6 -> Tos.showToastShort("请输入正确的验证码")
            !agreeBox.isChecked -> mLoginYSZCDialog.show()
            else -> selfVM.launchRequest(
                { goLoginCoroutine(mapOf("phone" to selfVM.account.get()!!, "code" to selfVM.password.get()!!)) },
                LoginSuccessHandler(selfVM), ErrorToastHandler, true
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
