/*
 * Binds a phone number to the account through an SMS code. Tapping the code button validates the
 * number and sets smsCode to "getCode". An observer then requests the code and starts a 60-second
 * countdown, which locks the button. Submitting checks the number, a 6-character code and protocol
 * consent in that order, then launches the bind request with a success callback that holds the
 * view model. The view model's finished and rememberLogin flags close the page; rememberLogin also
 * stores the number and opens Text2AudioAct.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callback.PrivacyPolicySpan
import app.callback.UserAgreementSpan
import app.coroutines.bindPhoneCoroutine
import app.coroutines.SilentErrorHandler
import app.coroutines.LoginBindSuccessCallback
import app.coroutines.ErrorToastHandler
import app.coroutines.LoginCodeNoopCallback
import app.coroutines.PhoneCodeCall
import app.ui.LogEntry
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActLoginBindBinding
import com.quavibex.vadioutil.dialog.LoginYSZCDialog
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.util.Tos
import com.quavibex.vadioutil.vm.LoginActVM

class BindAct : BaseVMActivity<ActLoginBindBinding, LoginActVM>() {

    /**
     * Defaults to 2 and is replaced in initView by the "LOGIN_ACT_TYPE" extra when one is present.
     */
    var loginType = 2
    /**
     * Runs for 60,000 ms with 1,000 ms ticks, so the label counts down from about 59s before
     * onFinish resets it.
     */
    private var countDownTimer: CountDownTimer? =
        object : CountDownTimer(1000 * 60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction: 42,300 ms remaining is shown as "42s".
                selfVB.registerText.text = (millisUntilFinished / 1000).toString() + "s"
                selfVB.registerText.setTextColor(getColor(R.color.color_ff555555))
                selfVB.registerText.isEnabled = false
            }

            override fun onFinish() {
                selfVB.registerText.text = "获取验证码"
                selfVB.registerText.isEnabled = true
                selfVB.registerText.setTextColor(getColor(R.color.color_ff162325))
                // Clearing smsCode means a later "getCode" differs from the current value, so the
                // next request is seen as a change.
                selfVM.smsCode.set(null)
            }
        }
    lateinit var mLoginYSZCDialog: LoginYSZCDialog

    override fun getLayoutId(): Int {
        return R.layout.act_login_bind
    }

    override fun bindViewModel(binding: ActLoginBindBinding, viewModel: LoginActVM) {
        binding.setViewModel(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks that would write to the views after destruction; nulling
        // makes the start() in the observer a no-op.
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun onResume() {
        super.onResume()
        // Clears any earlier finished state each time the page returns to the foreground, so only
        // a new true closes it.
        selfVM.finished.set(false)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * 提交登录
     */
    fun submitLogin() {
        // The code is read from the password field. The first failing check shows its toast and
        // stops, so at most one message appears per submit.
        val mobile = selfVM.account.get()
        val code = selfVM.password.get()
        //判空
        if (TextUtils.isEmpty(mobile)) Tos.showToastShort(
            "请输入手机号"
        )
        else if (TextUtils.isEmpty(code)) Tos.showToastShort(
            "请输入验证码"
        ) else if (!com.blankj.utilcode.util.RegexUtils.isMobileSimple(
                mobile.toString().trim()
            )
        ) Tos.showToastShort(
            "请输入正确的手机号"
        ) else if (code.toString().trim().length != 6) Tos.showToastShort(
            "请输入正确的验证码"
        ) else if (selfVM.agreeProtocol.get() != true) {
            // Submitting waits for consent; the dialog's onAgree ticks the box and submits again.
            mLoginYSZCDialog.show()
        } else {
            // Only reached once every check has passed and consent is given; null values are sent
            // as empty strings.
            val account = selfVM
            account.launchRequest(
                { bindPhoneCoroutine(mobile ?: "", code ?: "") },
                LoginBindSuccessCallback(account),
                SilentErrorHandler,
                true
            )
        }
    }


    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.tv_getcode -> {
                val account = selfVM
                if (TextUtils.isEmpty(account.account.get())) {
                    Tos.showToastShort(
                        "请输入手机号"
                    )
                } else {
                    val mobile = account.account.get()
                    if (!com.blankj.utilcode.util.RegexUtils.isMobileSimple(mobile?.trim())) {
                        Tos.showToastShort(
                            "请输入正确的手机号"
                        )
                    } else {
                        // Setting this marker starts the actual request through the smsCode
                        // observer instead of calling it here.
                        selfVM.smsCode.set("getCode")
                    }
                }
            }
        }
    }

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.btn_login -> {
                submitLogin()
            }
        }
    }


    override fun initView() {
        setStatusBar(R.color.color_f7f7f7, false)
        mLoginYSZCDialog = LoginYSZCDialog(this)
        loginType = intent.getIntExtra("LOGIN_ACT_TYPE", loginType)
        // In this 19-character string, 6..12 covers the first bracketed title and 13..19 covers
        // the second, so each span is tied to its own title.
        val s = SpannableString("已阅读并同意《用户协议》和《隐私政策》")
        selfVB.loginButton.movementMethod = LinkMovementMethod.getInstance()
        //协议勾选，隐私政策
        s.setSpan(UserAgreementSpan(this), 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(
            PrivacyPolicySpan(this), 13, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        selfVB.loginButton.text = s
    }

    override fun initListeners() {
        // The login button goes through normalClick, while the code label goes through singeClick.
        setActivityClickListeners(this, selfVB.registerText, findViewById(R.id.btn_login))
    }

    override fun observeViewModel() {
        //倒计时
        observe(selfVM.smsCode) { s: String? ->
            if (s == "getCode") {
                val accountViewModel = selfVM
                accountViewModel.launchRequest(
                    { PhoneCodeCall(accountViewModel) }, LoginCodeNoopCallback, ErrorToastHandler
                )
                // The countdown starts as soon as the request is launched, without waiting for its
                // result.
                countDownTimer?.start()
            }
        }
        //完成登录，退出页面
        observe(selfVM.finished) { aBoolean ->
            if (aBoolean) {
                finish()
            }
        }
        observe(selfVM.rememberLogin) { aBoolean ->
            if (aBoolean) {
                //保存手机号
                val loginResponse = App.loginResponse
                // The number is only stored when a login response already exists, but the page is
                // left either way.
                loginResponse?.mobile = selfVM.account.get().toString()
                startActivity(
                    Intent(
                        this@BindAct, Text2AudioAct::class.java
                    )
                )
                finish()
            }
        }
        //隐私政策弹框
        mLoginYSZCDialog.onAgreementListener = object : LoginYSZCDialog.OnAgreementListener {
            // Ticks consent and retries the submit, so the checks run again with agreement now
            // set.
            override fun onAgree() {
                selfVM.agreeProtocol.set(true)
                submitLogin()
            }

            override fun onDisagree() {
            }
        }

    }

    override fun onMessageReceived(event: LogEntry) {
    }
}
