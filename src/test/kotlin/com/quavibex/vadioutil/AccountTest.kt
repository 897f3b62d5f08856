/*
 * Robolectric UI tests that drive the account screens by real clicks against Screens.server, then
 * check App's login fields, the saved token and the on-screen texts. Each test starts signed out
 * and logs in through the code flow where needed. Before asserting, tests wait with Screens.idle
 * or Screens.pump for server replies and page changes.
 */
package com.quavibex.vadioutil

import android.app.Activity
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.AboutAct
import com.quavibex.vadioutil.act.BindAct
import com.quavibex.vadioutil.act.ContactServiceAct
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.SettingAct
import com.quavibex.vadioutil.act.Text2AudioAct
import com.quavibex.vadioutil.act.WebUrlAct
import com.quavibex.vadioutil.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Account jobs through the real screens: login, binding, the My tab, settings, about, contact, agreements. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server get() = Screens.server

    @Before
    fun signedOut() {
        // Reading server first makes sure Screens.server has been reached before any screen
        // starts. The fields below are shared globals, so they are reset for every test, whatever
        // ran before.
        server
        App.loginToken = null
        App.isLogin = false
        App.isVip = false
        App.loginResponse = null
    }

    private fun root(a: Activity) = a.window.decorView

    /** Clicks the clickable view that holds the text [text] (a row, a button). */
    private fun click(root: View, text: String) {
        // Finds the TextView with exactly this text, then climbs to the nearest ancestor with a
        // click listener; the !! fails the test when neither exists.
        var v: View? = find(root) { it is TextView && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        Screens.pump(100) // lets a page switch lay out
    }

    private fun find(v: View, match: (View) -> Boolean): View? =
        if (match(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }

    /** Types the phone, asks for a code and submits [code] (default: the one the server sent). */
    private fun submitCode(a: Activity, phone: String, code: (String) -> String = { it }) {
        a.findViewById<EditText>(R.id.et_login_phone).setText(phone)
        a.findViewById<View>(R.id.tv_getcode).performClick()
        // The code is read back once the server has recorded one for this phone, then passed
        // through [code] so a test can spoil it.
        Screens.idle(10) { server.lastCode(phone) != null }
        a.findViewById<EditText>(R.id.et_login_identify_code).setText(code(server.lastCode(phone)))
        a.findViewById<View>(R.id.btn_login).performClick()
    }

    private fun login(phone: String): LoginAct {
        val login = Screens.start(LoginAct::class.java)
        // Ticking the agreement box first skips the consent dialog.
        login.findViewById<View>(R.id.checkBox).performClick()
        submitCode(login, phone)
        Screens.idle(10) { App.isLogin }
        return login
    }

    @Test
    fun phoneLoginShowsIdOnMyTab() {
        val main = Screens.start(MainActivity::class.java)
        click(root(main), "我的")
        click(root(main), "登录/注册")
        val login = Screens.next(main) as LoginAct
        submitCode(login, "13800000001")
        // The agreement box is unticked: the consent dialog comes first, agreeing logs in.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvPrivacy).performClick()
        // Login finishes asynchronously after consent; the My tab must then show the user id from
        // the login response.
        Screens.idle(10) { App.isLogin }
        assertTrue(login.isFinishing)
        assertFalse(SPUtil.getToken().isNullOrEmpty())
        assertTrue(Screens.texts(root(main)).contains("ID:${App.loginResponse!!.user_id}"))
    }

    @Test
    fun wrongCodeIsRefused() {
        val login = Screens.start(LoginAct::class.java)
        login.findViewById<View>(R.id.checkBox).performClick()
        // The lambda always submits a code other than the one sent: "000000" becomes "111111", and
        // anything else becomes "000000".
        submitCode(login, "13800000002") { if (it == "000000") "111111" else "000000" }
        Screens.idle(10) { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(App.isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun bindingAPhone() {
        login("13800000003")
        val bind = Screens.start(BindAct::class.java)
        bind.findViewById<View>(R.id.checkBox).performClick()
        submitCode(bind, "13900000003")
        Screens.idle(10) { App.loginResponse?.mobile == "13900000003" }
        assertEquals("13900000003", App.loginResponse?.mobile)
        // A successful binding moves on to Text2AudioAct.
        assertEquals(Text2AudioAct::class.java.name, shadowOf(bind).nextStartedActivity.component!!.className)
    }

    @Test
    fun settingsClearCacheAndUnregisterLogsOut() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        login("13800000004")
        // Writes 200,000 bytes into the external cache: 200000 / 1024 = 195.3125, shown as
        // 195.31KB, so the cache must hold only this file.
        val junk = File(PathUtils.getExternalAppCachePath(), "junk.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(200_000)) }
        val settings = Screens.start(SettingAct::class.java)
        Screens.idle(10) { Screens.texts(root(settings)).any { it.endsWith("KB") } }
        assertTrue(Screens.texts(root(settings)).contains("195.31KB"))
        click(root(settings), "清理缓存")
        assertFalse(junk.exists())
        // After clearing, the file is gone and the size label reads "0k".
        assertTrue(Screens.texts(root(settings)).contains("0k"))
        click(root(settings), "注销账号")
        // Removing the account needs the confirm dialog; after it the app signs out and closes
        // settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        Screens.idle(10) { !App.isLogin }
        assertFalse(App.isLogin)
        assertTrue(SPUtil.getToken().isNullOrEmpty())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun logoutSignsOut() {
        login("13800000005")
        val settings = Screens.start(SettingAct::class.java)
        click(root(settings), "退出登录")
        // Logout is checked without any wait, so it must take effect within the click.
        assertFalse(App.isLogin)
        assertTrue(SPUtil.getToken().isNullOrEmpty())
    }

    @Test
    fun contactServiceAsksForLoginFirst() {
        val main = Screens.start(MainActivity::class.java)
        click(root(main), "我的")
        click(root(main), "联系客服")
        // Before login, contact service redirects to LoginAct.
        assertTrue(Screens.next(main) is LoginAct)
        login("13800000006")
        click(root(main), "联系客服")
        val contact = Screens.next(main) as ContactServiceAct
        // The contact details arrive from the server, hence the wait.
        Screens.idle(10) { Screens.texts(root(contact)).contains("联系QQ：10000") }
        assertTrue(Screens.texts(root(contact)).contains("联系电话：400-000-0000"))
    }

    @Test
    fun agreementAndAboutPages() {
        val login = Screens.start(LoginAct::class.java)
        val agreement = login.findViewById<TextView>(R.id.textView31)
        (agreement.text as Spanned).getSpans(0, 12, ClickableSpan::class.java)[0].onClick(agreement)
        // The first clickable span in the first twelve characters opens the user agreement in
        // WebUrlAct.
        val web = Screens.next(login) as WebUrlAct
        assertTrue(Screens.texts(root(web)).contains("用户协议"))
        // The WebView must load exactly the URL passed in the WEB_URL extra.
        assertEquals(web.intent.getStringExtra("WEB_URL"), shadowOf(web.findViewById<WebView>(R.id.web)).lastLoadedUrl)
        val settings = Screens.start(SettingAct::class.java)
        click(root(settings), "关于我们")
        val about = Screens.next(settings) as AboutAct
        assertTrue(Screens.texts(root(about)).any { it.startsWith("当前版本：") })
    }
}
