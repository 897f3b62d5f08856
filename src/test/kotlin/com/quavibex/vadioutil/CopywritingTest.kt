/*
 * Drives the AI copywriting flow from the home screen through to the result page. open waits until
 * the home tile with id wenan_cr is bound, taps it, and follows to WenanAct. login stores a
 * session whose token the test server issued for that phone, so server-side quota changes apply to
 * this user. The main test drags the seek bar, checks the count label, submits a topic, and reads
 * DocResultAct; there the view model holds the whole article while typeWriter reveals it over
 * time. The second test covers the empty-topic toast and the VipAct redirect when the quota is
 * zero.
 */
package com.quavibex.vadioutil

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.quavibex.vadioutil.act.DocResultAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.act.WenanAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.util.GeneralUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** AI copywriting (home "文案创作"): a topic and a word count give the article the writer composed, typed out. */
@RunWith(RobolectricTestRunner::class)
class CopywritingTest {
    private val server get() = Screens.server

    @Before
    fun setUp() {
        server
        // App.activities is cleared so that the wait in open ends only after this run's home
        // screen has filled it, not on entries left by an earlier test.
        App.activities.clear()
    }

    /**
     * All LoginResponBean fields other than the phone and the server token are passed as empty,
     * false or null.
     */
    private fun login(phone: String) =
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")


    /** Home -> "文案创作", as a user opens it; the tool's free uses come with the home screen. */
    private fun open(): WenanAct {
        val main = Screens.start(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        // This is a lambda rather than a value, because the tile's index is unknown until the
        // adapter's data arrives.
        val at = { home.mainTopAdapter.data.indexOfFirst { it.id == "wenan_cr" } }
        Screens.idle(10) {
            // Pumping 50 ms inside each check lets layout run, so the view holder can appear.
            Screens.pump(50)
            App.activities.isNotEmpty() && at() >= 0 && home.selfVB.videoList.findViewHolderForAdapterPosition(at()) != null
        }
        home.selfVB.videoList.findViewHolderForAdapterPosition(at())!!.itemView.performClick()
        return Screens.next(main) as WenanAct
    }

    /** Drags the word-count bar's thumb to the left third of the track. */
    private fun dragCount(act: WenanAct): Int {
        val bar = act.selfVB.seekBar
        val y = bar.height / 2f
        // All three events share one down time, as one gesture requires; only x changes between
        // them.
        val t = SystemClock.uptimeMillis()
        // The thumb goes down at a third of the width and is released at a quarter. The final x
        // sets the progress, and the test only requires it to fall between 100 and 700.
        listOf(MotionEvent.ACTION_DOWN to bar.width / 3f, MotionEvent.ACTION_MOVE to bar.width / 4f, MotionEvent.ACTION_UP to bar.width / 4f)
            .forEach { (a, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, y, 0)) }
        return bar.getProgress()
    }

    @Test
    fun topicAndCountGiveTheComposedArticle() {
        login("13800007001")
        val act = open()
        Screens.pump(100)
        val count = dragCount(act)
        // The count is used as the failure message, so an out-of-range value is printed.
        assertTrue("$count", count in 100..700)
        assertEquals(count.toString(), act.selfVB.firstTextView.text.toString())
        act.selfVB.secondEditText.setText("早起")
        act.selfVB.submitButton.performClick()
        val doc = Screens.next(act) as DocResultAct
        // Before the article arrives, bodyText shows the requested count with the 字 suffix, for
        // example 250字.
        assertEquals("${count}字", doc.selfVB.bodyText.text.toString())
        Screens.idle(10) { !doc.selfVM.titleLive.value.isNullOrEmpty() }
        val article = doc.selfVM.titleLive.value!!
        assertTrue(article, article.startsWith("说到「早起」") && article.endsWith("欢迎在评论区聊聊你的看法。"))
        // The article may run from the requested count up to 150 characters above it; for a count
        // of 250, lengths 250 to 400 pass.
        assertTrue("${article.length}", article.length in count..count + 150)
        // Typed out: part of it first, all of it at the end.
        Screens.pump(300)
        val typed = doc.selfVB.typeWriter.text.toString()
        // After 300 ms the shown text must be a non-empty strict prefix of the article. After a
        // further 5000 ms it must equal the whole article.
        assertTrue(typed, typed.isNotEmpty() && typed.length < article.length && article.startsWith(typed))
        Screens.pump(5000)
        assertEquals(article, doc.selfVB.typeWriter.text.toString())
        // Copying is for VIP.
        doc.findViewById<View>(R.id.btnCopy)!!.performClick()
        Screens.idle()
        // nextStartedActivity also removes the intent from the queue.
        assertEquals(VipAct::class.java.name, shadowOf(doc).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyTopicAndNoFreeUsesAreRefused() {
        login("13800007002")
        // Quota type 7 is zeroed on the server before the screen opens, so the home screen loads
        // zero free uses for this tool.
        server.setQuota("13800007002", 7, 0)
        val act = open()
        act.selfVB.submitButton.performClick()
        Screens.idle()
        // An empty topic is refused with a toast, and no screen is started.
        assertEquals("视频主题不能为空", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(act).peekNextStartedActivity())
        Thread.sleep(600) // the button acts on taps 500 ms apart (wall clock)
        act.selfVB.secondEditText.setText("早起")
        act.selfVB.submitButton.performClick()
        Screens.idle()
        // With a topic but no free uses left, the same button starts VipAct.
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
