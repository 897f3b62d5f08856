/*
 * Walks the report form starting from the My tab of MainActivity while signed out. The first 举报
 * tap must open login, and after the phone signs in the second tap opens ReportAct. Views are
 * found by their visible text and the nearest clickable ancestor is tapped, then looper time is
 * pumped so posted work runs. Images come from ffmpeg and are answered through the picker, and the
 * server's complaint list shows what reached it. A last test only waits for TestAct's output file
 * and checks its length.
 */
package com.quavibex.vadioutil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.ReportAct
import com.quavibex.vadioutil.act.TestAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Report content from My "举报" (login first), and the test screen's 10-second video. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ReportTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server = Screens.server

    @Before
    fun signedOut() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Clears the app-wide sign-in state so each test starts signed out, which the first
        // LoginAct check in openReport needs.
        App.loginToken = null
        App.isLogin = false
        App.loginResponse = null
    }


    /**
     * Searches depth first for the first TextView whose text equals the given text exactly; a view
     * that is not a group ends its branch with null.
     */
    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** Clicks the clickable view holding [text] (a row, a tab). */
    private fun click(a: Activity, text: String) {
        var v = find(a.window.decorView, text)
        // Climbs from the label to the first ancestor with a click listener, since rows and tabs
        // take the click rather than their text; the !! fails when no ancestor has one.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Advances looper time 600 ms so work that the click posts or delays gets to run.
        Screens.pump(600)
    }

    /** The My tab's 举报 row: signed out it asks for login; signed in as [phone] it opens the report form. */
    private fun openReport(phone: String): ReportAct {
        val main = Screens.start(MainActivity::class.java)
        click(main, "我的")
        click(main, "举报")
        // Screens.next also starts the login screen, taking it off the started list before the
        // second tap.
        assertTrue(Screens.next(main) is LoginAct)
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")
        click(main, "举报")
        return Screens.next(main) as ReportAct
    }

    /** Taps the add tile and answers the image picker with a generated picture. */
    private fun addImage(act: ReportAct, name: String) {
        val png = File(tmp.root, name)
        // Writes one 64x48 test-pattern frame, whose format ffmpeg picks from the .png extension;
        // a nonzero exit fails the test.
        assertEquals(0, ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1", png.path)
            .start().waitFor())
        val tiles = act.selfVB.reportList
        // The add tile sits at the index of the "add" entry in the adapter's data.
        tiles.findViewHolderForAdapterPosition(act.imageAdapter.data.indexOf("add"))!!.itemView.performClick()
        Screens.pump(600)
        val pick = shadowOf(act).nextStartedActivity
        assertEquals("image/*", pick.type)
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        Screens.pump(600)
    }

    @Test
    fun reportWithContactAndTwoImagesReachesTheServer() {
        val act = openReport("13800000201")
        act.selfVB.reportEditSecond.setText("视频内容侵权")
        act.selfVB.reportEditFirst.setText("13800000201")
        addImage(act, "a.png")
        addImage(act, "b.png")
        // Counting complaints first lets the wait below catch this test's complaint even with
        // earlier ones on the shared server.
        val before = server.complaints().size
        // reportTitle is the view tapped to submit the form.
        act.selfVB.reportTitle.performClick()
        Screens.idle(10) { server.complaints().size > before }
        val sent = server.complaints().last()
        assertEquals("视频内容侵权", sent.content())
        assertEquals("13800000201", sent.contact())
        // Uploaded files are numbered from 1 with the last added image first: a.png, then b.png,
        // arrive as 1_b.png and 2_a.png.
        assertEquals(listOf("1_b.png", "2_a.png"), sent.files().map { it.name })
        // a.png, now second, arrives with its full byte length.
        assertEquals(File(tmp.root, "a.png").length(), sent.files()[1].length())
        Screens.idle(5) { ShadowToast.getTextOfLatestToast() == "举报成功" }
        assertEquals("", act.selfVB.reportEditSecond.text.toString())
        // After the success toast the content field is empty and the image list holds only the add
        // tile again.
        assertEquals(listOf("add"), act.imageAdapter.data)
    }

    @Test
    fun emptyReportIsRefused() {
        val act = openReport("13800000202")
        act.selfVB.reportEditFirst.setText("13800000202")
        addImage(act, "a.png")
        val before = server.complaints().size
        act.selfVB.reportTitle.performClick()
        Screens.pump(600)
        assertEquals("举报内容不能为空", ShadowToast.getTextOfLatestToast())
        // Waits 300 ms of real time for any request in flight, then checks that the complaint
        // count did not change.
        Thread.sleep(300)
        assertEquals(before, server.complaints().size)
    }

    @Test
    fun testScreenLeavesATenSecondVideo() {
        val out = File(PathUtils.getExternalAppCachePath() + "/tempresult/step1.mp4")
        // Deleting a file left by an earlier run keeps the wait below from passing at once.
        out.delete()
        Screens.start(TestAct::class.java)
        // A readable duration, not just the file's existence, ends the wait, since a file that
        // exists may not yet give a duration.
        Screens.idle(60) { out.exists() && FFMPEGUtil.getVideoDuration(out.path) != null }
        // Expects 10 seconds as 10000 ms, within 100 ms.
        assertEquals(10000.0, FFMPEGUtil.getVideoDuration(out.path)!!.toDouble(), 100.0)
    }
}
