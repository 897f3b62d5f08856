package com.quavibex.vadioutil.act

import android.os.Handler
import android.os.Looper
import app.callback.DispatchingHandlerCallback
import app.coroutines.ConfigAllResultHandler
import app.coroutines.UserInfoSaveHandler
import app.coroutines.UserInfoRequest
import app.coroutines.getAllConfigCoroutine
import app.ui.LogEntry
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActivitySplashBinding
import com.quavibex.vadioutil.dialog.SplashDialog
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.SplashActVM

/**
 * Launcher: on the first launch asks for consent (refusing closes the app), then loads the config
 * (agreement links, platforms) and, when logged in, the user info, and opens MainActivity.
 */
class SplashAct : BaseVMActivity<ActivitySplashBinding, SplashActVM>() {
    companion object {
        const val SPLASH_DELAY = 1500L
    }

    private val mainHandler = Handler(Looper.getMainLooper(), DispatchingHandlerCallback(this, 0))

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        setFullScreen()
    }

    override fun initData() {
        if (SPUtil.getIsFirstStartApp()) {
            SplashDialog(this).apply {
                splashListener = object : SplashDialog.SplashListener {
                    override fun onAgree() {
                        SPUtil.putIsFirstStartApp(false)
                        start()
                    }

                    override fun onRefuse() {
                        finish()
                    }
                }
            }.show()
        } else {
            start()
        }
    }

    private fun start() {
        selfVM.launchRequest({ getAllConfigCoroutine() }, ConfigAllResultHandler)
        if (App.isLogin) selfVM.launchRequest(UserInfoRequest(), { UserInfoSaveHandler(it) })
        mainHandler.sendEmptyMessageDelayed(0, SPLASH_DELAY)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
