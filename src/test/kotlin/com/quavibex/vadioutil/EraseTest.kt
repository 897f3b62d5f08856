/*
 * Checks the local-video erase tool reached from the home tool remove. pickFromHome opens
 * LocalVideoRmVideoWaterAct and taps choose. When signed in, it answers the picker and follows to
 * the next screen; when signed out, it returns the host so the caller can read the login redirect.
 * The main test dismisses the teaching dialog, drags and resizes the mask box over the picture,
 * and starts the erase. It then compares grey frames inside and outside the box and reads quota
 * type 6 locally and from the server. The second test covers the signed-out and zero-quota
 * redirects, and checks that no work folder appears.
 */
package com.quavibex.vadioutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.LocalVideoRmVideoWaterAct
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.RmMaskedVideoAct
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.dialog.TeachRmSyDialog
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.SPUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.math.abs

/** Erasing a drawn rectangle (a watermark) from a local video. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class EraseTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server = Screens.server

    @Before
    fun storage() = Screens.grantStorage()



    /** width, height and duration (s) of a video. */
    private fun probe(f: File) = String(Screens.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
        "stream=width,height:format=duration", "-of", "csv=p=0", f.path)).trim().lines()

    /** The grey frame at 1 s, width x height bytes. */
    private fun frame(f: File) = Screens.run("ffmpeg", "-v", "error", "-ss", "1", "-i", f.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-")

    /**
     * This reads through the app's own API service, so it returns the server's count for the
     * stored token.
     */
    private fun quota(type: Int) = runBlocking { apiService.getUserInfo() }.data!!.surplus.first { it.type == type }.surplus_time

    private fun signIn(phone: String, setup: () -> Unit = {}) {
        val token = server.loginToken(phone)
        // setup runs after the token is issued and before the login is stored, so server-side
        // changes are in place when the app loads the user.
        setup()
        GeneralUtil.loginSuccess(LoginResponBean("", phone, token, phone, false, null), "phone")
    }

    /** The main screen, its home tool "remove" tapped, and the video picker answered with [video]. */
    private fun pickFromHome(video: File): Activity {
        val main = Screens.start(MainActivity::class.java)
        Screens.idle(10) { main.selfVM.userInfoLoaded }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        Screens.idle(10) { home.btmFuncsAdapter.data.isNotEmpty() }
        Screens.pump()
        val adapter = home.btmFuncsAdapter
        // headerLayoutCount is added because adapter positions include header rows and data
        // indices do not.
        adapter.recyclerView.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.id == "remove" } + adapter.headerLayoutCount)!!
            .itemView.performClick()
        val host = Screens.next(main) as LocalVideoRmVideoWaterAct
        host.findViewById<View>(R.id.tvChooseVideo)!!.performClick()
        // When signed out, the host is returned without touching the picker, and the caller checks
        // what it started.
        if (!App.isLogin) return host
        val pick = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // After the next screen is followed, the host's remaining started intents are cleared.
        return Screens.next(host)!!.also { shadowOf(host).clearNextStartedActivities() }
    }

    /**
     * The drag starts at (2, 2), inside the view. The move and up events carry the same offset at
     * 50 and 60 ms, giving one drag of dx by dy.
     */
    private fun drag(v: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 2f + dx, 2f + dy, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 2f + dx, 2f + dy, 0))
        Screens.pump()
    }

    private fun input(): File = File(tmp.root, "in put.mp4").also {
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "2", "-pix_fmt", "yuv420p", it.path)
    }

    @Test
    fun drawnRectangleIsErasedAndTheQuotaSpent() {
        val src = input()
        signIn("13800000091")
        val masked = pickFromHome(src) as RmMaskedVideoAct
        (ShadowDialog.getLatestDialog() as TeachRmSyDialog).findViewById<View>(R.id.tvIKnown)!!.performClick()
        // Dismissing with tvIKnown stores the no-show preference.
        assertTrue(SPUtil.getNoSyDialog())

        // Draw: move the box onto the picture (fitted to the player's width, centred), then pull its corner.
        val box = masked.selfVB.maskedView
        val player = masked.selfVB.videoPlayer
        // s is player pixels per video pixel, with the video fitted to the player's width, and top
        // is the vertical offset of the centred picture. For example, a 1080-wide player gives s =
        // 3.375, and the 240 rows fill 810 player rows.
        val s = player.width / 320f
        val top = (player.height - 240 * s) / 2
        // This moves the box so that its top-left corner sits at video pixel (100, 60).
        drag(box, 100 * s - box.left, top + 60 * s - box.top)
        // Dragging the zoom handle grows the box by 20 x 10 video pixels.
        drag(box.ivZoom, 20 * s, 10 * s)
        // Clicking the title text starts the erase.
        masked.selfVB.titleText.performClick()
        Screens.idle(60) { shadowOf(masked).peekNextStartedActivity() != null }
        val intent = shadowOf(masked).peekNextStartedActivity()
        assertEquals(VideoFullAct::class.java.name, intent.component!!.className)
        val out = File(intent.getStringExtra("VIDEO_PLAY_URL")!!)
        assertEquals(probe(src)[0], probe(out)[0])
        assertEquals(probe(src)[1].toDouble(), probe(out)[1].toDouble(), 0.1)

        // The box in video pixels, less the corner handle's strip (2 x 10 points) on the right and at the bottom.
        val strip = 20 * GeneralUtil.getScreentPointOfApp()
        // Each edge is converted back to video pixels by removing the top offset and dividing by
        // s.
        val l = box.left / s
        val t = (box.top - top) / s
        val r = (box.right - strip) / s
        val b = (box.bottom - strip - top) / s
        val before = frame(src)
        val after = frame(out)
        // diff(true) averages grey differences over pixels more than 4 inside the box, and
        // diff(false) over pixels more than 8 outside it. The bands in between are left out.
        fun diff(inside: Boolean) = (0 until 320 * 240).filter { i ->
            val x = i % 320
            val y = i / 320
            (x > l + 4 && x < r - 4 && y > t + 4 && y < b - 4) == inside && (inside || x < l - 8 || x > r + 8 || y < t - 8 || y > b + 8)
        }.map { abs((before[it].toInt() and 255) - (after[it].toInt() and 255)) }.average()
        // Inside the box the average change must exceed 10 grey levels; outside it must stay below
        // 6.
        assertTrue("inside ${diff(true)}", diff(true) > 10)
        assertTrue("outside ${diff(false)}", diff(false) < 6)

        // The local entry for type 6 is 0 right away, and the server's count reaches 0 within the
        // wait.
        assertEquals(0, App.activities.first { it.type == 6 }.surplus_time)
        Screens.idle(10) { quota(6) == 0 }
        assertEquals(0, quota(6))
    }

    @Test
    fun signedOutOrOutOfQuotaIsStoppedBeforeTheErase() {
        val src = input()
        App.loginToken = null
        App.isLogin = false
        val host = pickFromHome(src)
        assertEquals(LoginAct::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Quota type 6 is zeroed on the server before the login is stored.
        signIn("13800000092") { server.setQuota("13800000092", 6, 0) }
        val masked = pickFromHome(src) as RmMaskedVideoAct
        // The ?. covers the case where no dialog is showing.
        ShadowDialog.getLatestDialog()?.dismiss()
        masked.selfVB.titleText.performClick()
        assertEquals(VipAct::class.java.name, shadowOf(masked).nextStartedActivity.component!!.className)
        Screens.idle(2)
        // The absence of an rmsy folder in the app cache shows the erase never ran.
        assertFalse(File(PathUtils.getExternalAppCachePath(), "rmsy").exists())
    }
}
