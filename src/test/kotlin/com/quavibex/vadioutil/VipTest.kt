/*
 * Covers buying VIP and buying a course. The cases are the plan list with a payment that returns
 * unpaid, the login and agreement gates that come before any order, and the tip shown on leaving
 * the VIP screen. The last case pays for a course through the Alipay task, marks it paid on the
 * server, then opens its video with the play position kept. Every test starts signed out and signs
 * in with a fresh server token through GeneralUtil.loginSuccess where needed; the server's
 * lastOrderNo shows whether a tap made an order.
 */
package com.quavibex.vadioutil

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.quavibex.vadioutil.act.CourseVideoAct
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.dialog.PayMethodDialog
import com.quavibex.vadioutil.dialog.VIPBackTipDialog
import com.quavibex.vadioutil.frm.CourseFM
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.SPUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class VipTest {
    private val server = Screens.server

    /** The stored sign-in outlives a test (utilcode's SPUtils keeps its instances), so each starts signed out. */
    @Before
    fun signedOut() {
        App.isLogin = false
        App.isVip = false
        App.loginResponse = null
        // The stored token is cleared as well as App's fields, so neither a stale flag nor an old
        // token can sign the app in.
        SPUtil.putToken(null)
    }

    private fun login(phone: String) {
        // A fresh server token for this phone, with VIP false in the bean.
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")
    }

    /** Runs the main looper with its clock moving, for layout passes and delayed messages. */

    private fun clickItem(list: RecyclerView, position: Int) {
        // Lays the list out before the lookup, and runs the work the click posts after it.
        Screens.pump()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screens.pump()
    }

    private fun openVip(): VipAct {
        val act = Screens.start(VipAct::class.java)
        // Waits for the plan list from the server; vipFragment must already be attached, or the !!
        // throws.
        Screens.idle(10) { act.vipFragment!!.vipTypeAdapter.itemCount > 0 }
        Screens.pump()
        return act
    }

    @Test
    fun vipPlansListedAndPayEndsUnpaid() {
        login("13800000071")
        val act = openVip()
        val texts = Screens.texts(act.window.decorView)
        // Trial, monthly and yearly membership must all be shown; texts.toString() becomes the
        // failure message, listing what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("体验会员", "月度会员", "年度会员")))

        act.vipFragment!!.selfVB.submitText.performClick()
        // The payment ends with the "payment not completed" toast.
        Screens.idle(10) { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast())
        // An order must exist on the server, yet neither the app's flag nor the server's user
        // info, read directly with runBlocking, may show VIP.
        assertTrue(server.lastOrderNo() != null)
        assertFalse(App.isVip)
        assertFalse(runBlocking { apiService.getUserInfo() }.data.is_vip)
    }

    @Test
    fun payNeedsLoginThenAgreement() {
        val act = openVip()
        act.vipFragment!!.selfVB.submitText.performClick()
        // Signed out, submit must open LoginAct rather than make an order.
        Screens.idle(5) { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(LoginAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        login("13800000072")
        // The last order number before the tap, null if there is none yet, must stay the same:
        // with the agreement box unchecked, no order is made.
        val orders = server.lastOrderNo()
        act.vipFragment!!.selfVB.cbAgreement.isChecked = false
        act.vipFragment!!.selfVB.submitText.performClick()
        Screens.idle(1)
        // The toast asks the user to first read and agree to the membership service agreement.
        assertEquals("请先阅读并同意会员服务协议", ShadowToast.getTextOfLatestToast())
        assertEquals(orders, server.lastOrderNo())
    }

    @Test
    fun backFromVipOffersTipThenLeavesWith206() {
        login("13800000073")
        val act = openVip()
        // Back must show the tip dialog instead of closing the screen straight away.
        act.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as VIPBackTipDialog
        assertTrue(dialog.isShowing)
        // Dismissing the tip finishes the screen with result code 206 for its caller.
        dialog.findViewById<View>(R.id.actionDismiss)!!.performClick()
        assertEquals(206, shadowOf(act).resultCode)
        assertTrue(act.isFinishing)
    }

    @Test
    fun boughtCourseOpensVideoAndKeepsPosition() {
        login("13800000074")
        val main = Screens.start(MainActivity::class.java)
        // Tab position 1 is the course tab, as StartTest checks.
        clickItem(main.selfVB.btmTabView.findViewById<RecyclerView>(R.id.rlTabs)!!, 1)
        val course = main.supportFragmentManager.fragments.filterIsInstance<CourseFM>().first()
        Screens.idle(10) { course.courseItemAdapter.data.isNotEmpty() }

        // Course 0 is not bought yet, so the tap must show the pay-method dialog and start no
        // activity.
        clickItem(course.selfVB.courseList, 0)
        val pay = ShadowDialog.getLatestDialog() as PayMethodDialog
        assertTrue(pay.isShowing)
        assertTrue(shadowOf(main).peekNextStartedActivity() == null)
        // Selecting the Alipay row must tick its check box.
        pay.findViewById<View>(R.id.aliSelected)!!.performClick()
        assertTrue(pay.findViewById<CheckBox>(R.id.cbAli)!!.isChecked)
        // The answer is set before the pay tap, so the payment it starts reports "9000".
        PayTask.answerNext("9000")
        val before = server.lastOrderNo()
        pay.findViewById<View>(R.id.tvPayClick)!!.performClick()
        // A new order number shows the tap made an order; markPaid must then succeed on the server
        // for it.
        Screens.idle(10) { server.lastOrderNo() != before }
        assertTrue(server.markPaid(server.lastOrderNo()))
        Screens.idle(5) { ShadowToast.getTextOfLatestToast() == "正在验证课程信息" }
        // After the toast "verifying course information", 2100 ms of looper time lets the delayed
        // check run until the sign-in data lists c1.
        Screens.pump(2100)
        Screens.idle(10) { App.loginResponse!!.courseLists.contains("c1") }

        // Now bought, the same tap must start CourseVideoAct.
        clickItem(course.selfVB.courseList, 0)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CourseVideoAct::class.java.name, intent.component!!.className)
        // The recorded intent is run by hand with buildActivity, because Robolectric only records
        // the start.
        val first = Robolectric.buildActivity(CourseVideoAct::class.java, intent).setup()
        val listener = first.get().selfVB.videoView.setPlayProgressChangeListener!!
        // Reports a position of 83,000 ms, that is 83 s, five times, as the player does while
        // playing.
        repeat(5) { listener.onPlayProgressChanged(83_000, "01:23/00:03") }
        // Going through pause, stop and destroy gives the screen its lifecycle exit before a
        // second one opens.
        first.pause().stop().destroy()

        // A new screen from a copy of the intent must read 83 s back into jumpSec and show "last
        // studied up to 01:23/00:03".
        val again = Robolectric.buildActivity(CourseVideoAct::class.java, Intent(intent)).setup().get()
        Screens.pump()
        assertEquals(83, again.classAdapter.data[0].histOry!!.jumpSec)
        assertTrue(Screens.texts(again.window.decorView).contains("上次学习到01:23/00:03"))
    }
}
