/*
 * Base class for screens that sets up shared state in onCreate. It records the activity in
 * ActivityStack, creates a loading dialog and a text dialog, and creates a main-looper handler
 * that forwards to handleMessage. It also registers a result launcher that unpacks REQUEST_CODE
 * and RESULT_CODE extras into handleActivityResult. EventBus registration happens in onStart;
 * unregistration happens in onStop, or in onDestroy when stickyEventBus is true. Incoming LogEntry
 * events are routed by tag to login, logout or onMessageReceived hooks, and resume and pause
 * report page start and end to Umeng.
 */
package com.quavibex.vadioutil.base

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.contract.CommonActResultContract
import com.quavibex.vadioutil.dialog.LoadingDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.util.LogUtil
import com.umeng.analytics.MobclickAgent
import app.ui.ActivityPermissionRequester
import app.ui.LogEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import manager.ActivityStack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Stack

abstract class BaseActivity:AppCompatActivity()
{
    /**
     * Receives every event whose tag is not LOGIN_EVENT, LOGIN_SUCCESS or LOGIN_OUT.
     */
    abstract fun onMessageReceived(messageEvent: LogEntry)
    lateinit var mLoadingDialog: LoadingDialog
    lateinit var externalDialog: TextDialog
    /**
     * Like the other lateinit fields, this is assigned in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mIntentActivityResultLauncher: ActivityResultLauncher<Any>
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onPermissionsGranted() {}
    lateinit var handlerBase: Handler
    companion object {
        const val defaultPermissionType = 0
        @JvmStatic
        fun BaseActivity.requestStoragePermission() {
            checkAndRequestPermissions(defaultPermissionType, "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
        }
    }
    fun checkAndRequestPermissions(permType: Int, message: String) {
        //检查权限，若无则请求权限
        val permissions = arrayListOf<String>()
        // On API 33+ the type picks the media permissions: 0 all three, 1 images, 2 video, 3
        // audio, and any other type leaves the list empty. Below API 33 the type is ignored and
        // external storage read and write are used.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES. TIRAMISU ) {
            when (permType) {
                0 -> {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                    permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                    permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
                1 -> {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                2 -> {
                    permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                }
                3 -> {
                    permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
                }
            }
        }else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // If anything is missing, the text dialog shows the message first and hands the list to
        // ActivityPermissionRequester; otherwise onPermissionsGranted runs at once.
        if (!PermissionUtils.isGranted(*permissions.toTypedArray())) {
            // 权限未授予, 显示提示弹窗
            externalDialog.showWithListener(message, ActivityPermissionRequester(permissions,this))
        } else {
            // 权限已授予
            onPermissionsGranted()
        }
    }
    open fun onLoginEvent(messageEvent: LogEntry) {}

    open fun onLogout() {}
    open fun onLoginSuccess() {}
    /**
     * When true, the activity stays registered on EventBus while stopped and is unregistered only
     * in onDestroy.
     */
    var stickyEventBus: Boolean = false

    private fun onNewMessageReceived(messageEvent: LogEntry){
        val jsonData = GsonUtils.toJson(messageEvent)
        LogUtil.log(jsonData,"messageEvent")
        // LOGIN_EVENT reaches onLoginEvent only when localClassName is exactly "MainActivity";
        // other activities drop it. LOGIN_SUCCESS first closes the auth login page and clears its
        // listener, then calls onLoginSuccess.
        if (TextUtils.equals("LOGIN_EVENT",messageEvent.tag)) {
            if (localClassName=="MainActivity") {
                onLoginEvent(messageEvent)
            }
        }else if (TextUtils.equals("LOGIN_SUCCESS",messageEvent.tag)) {
            App.instance.authHelper?.quitLoginPage()
            App.instance.authHelper?.setAuthListener(null)
            onLoginSuccess()
        }else if (TextUtils.equals(messageEvent.tag, "LOGIN_OUT")){
            onLogout()
        }else {
            onMessageReceived(messageEvent)
        }
    }
    open fun handleMessage(message: Message?) {}
    /**
     * MAIN thread mode makes EventBus deliver on the main thread, so every routed hook can touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: LogEntry) {
        onNewMessageReceived(messageEvent)
    }
    fun dismissLoadingDialog() {
        mLoadingDialog.dismiss()
    }
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setNavBarColor(this, getColor(R.color.all_999))
        // Returning true marks each message as handled after handleMessage sees it.
        handlerBase = Handler(Looper.getMainLooper()) {
            handleMessage(it)
            true
        }
        // Creates the ActivityStack singleton and its stack on first use, then pushes this
        // activity.
        if (ActivityStack.instance==null)
            ActivityStack.instance = ActivityStack()
        ActivityStack.instance?.let {
            if (ActivityStack.activities==null)
                ActivityStack.activities = Stack()
            ActivityStack.activities?.add(this)
        }
        mLoadingDialog = LoadingDialog(this)
        externalDialog = TextDialog(this)
        // A null Intent or a missing extra turns into -1 for that code; for example, an Intent
        // with only REQUEST_CODE=5 calls handleActivityResult(5, -1, data).
        mIntentActivityResultLauncher = registerForActivityResult(CommonActResultContract()) {
            val data = it as Intent?
            handleActivityResult(data?.getIntExtra("REQUEST_CODE", -1) ?: -1, data?.getIntExtra("RESULT_CODE", -1) ?: -1, data)
        }
        // 屏幕常亮
        GlobalScope.launch(Dispatchers.Main) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    public override fun onDestroy() {
        super.onDestroy()
        // In sticky mode onStop skipped unregistering, so it is done here.
        if (this.stickyEventBus) {
            EventBus.getDefault().unregister(this)
        }
        if (ActivityStack.instance==null)
            ActivityStack.instance = ActivityStack()
        ActivityStack.instance?.let {
            val stack = ActivityStack.activities
            if (stack != null) {
                stack.remove(this)
            }
            // The activity is removed from the stack, and finish() is called even though
            // destruction is already under way.
            finish()
        }

        // Drops pending messages so handleMessage is not called after the activity is gone.
        handlerBase.removeCallbacksAndMessages(null)

        mLoadingDialog.dismiss()
        mIntentActivityResultLauncher.unregister()
        // 取消屏幕常亮
        GlobalScope.launch(Dispatchers.Main) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    public override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this)
        MobclickAgent.onPageEnd(this.javaClass.simpleName) //埋点
        MobclickAgent.onPause(this) //埋点
    }

    public override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(this.javaClass.simpleName) //埋点
        MobclickAgent.onResume(this) //埋点
    }

    /**
     * Final so subclasses cannot skip registration. The isRegistered check matters for sticky
     * activities that are still registered when they restart, since EventBus throws on a second
     * register of the same subscriber.
     */
    public final override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    public override fun onStop() {
        super.onStop()
        // Non-sticky activities stop receiving events while stopped and register again in the next
        // onStart.
        if (!this.stickyEventBus) {
            EventBus.getDefault().unregister(this)
        }
    }
    fun startActivityIfReady(activity: Class<*>?) {
        // Opens the target only when App.isLogin is true; otherwise it routes to login and the
        // target is not remembered.
        if (App.isLogin) {
            startActivity(Intent(this,activity))
        }else {
            App.instance.routeLogin()
        }
    }
}
