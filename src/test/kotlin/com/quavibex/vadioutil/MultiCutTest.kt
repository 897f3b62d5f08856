/*
 * Drives the multi-segment cut screen end to end in Robolectric. Each test signs a phone number in
 * with the test server, opens the screen from the home tool list, and feeds videos that ffmpeg
 * makes through the system picker. import fills one group with clips and waits for loading to end.
 * The tests then check an exported duration, the clip swap between groups, and the VIP page shown
 * when quota type 9 is zero. row needs the group's row laid out, so groups are reached only after
 * open has idled the screen.
 */
package com.quavibex.vadioutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Local videos split by time into clips, one per group; a group is exported; a link import needs VIP or quota 9. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class MultiCutTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * One server serves the whole run through Screens, and each test uses its own phone number on
     * it.
     */
    private val server = Screens.server

    @Before
    fun storage() {
        Screens.grantStorage()
        // Clearing App.activities makes the wait in open depend on this test's own load, not on a
        // list left by an earlier test.
        App.activities.clear()
    }

    /** A [seconds] long test picture with a tone. */
    private fun video(name: String, seconds: Int) = File(tmp.root, name).also {
        // Generates a 160x120, 10 fps test pattern with a 440 Hz tone, cut to seconds by -t;
        // inheritIO lets ffmpeg's errors show in the test log, and a nonzero exit fails the test.
        val p = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-f", "lavfi",
            "-i", "sine=frequency=440", "-t", "$seconds", "-pix_fmt", "yuv420p", "-c:a", "aac", it.path).inheritIO().start()
        assertEquals(0, p.waitFor())
    }

    /**
     * getVideoDuration answers in milliseconds, so 3000 becomes 3.0 seconds; the !! fails the test
     * when the file gives no duration.
     */
    private fun seconds(path: String) = FFMPEGUtil.getVideoDuration(path)!! / 1000.0

    /**
     * Reads the account's remaining count of a quota type straight from the API, blocking the test
     * thread; first throws when the account has no entry of that type.
     */
    private fun quota(type: Int) = runBlocking { apiService.getUserInfo() }.data!!.surplus.first { it.type == type }.surplus_time

    /** Signs [phone] in, then home -> "多段混剪" (scrolled to), as a user opens it. */
    private fun open(phone: String, setup: () -> Unit = {}): MultiCutAct {
        val token = server.loginToken(phone)
        // setup runs after the server has issued the phone's token but before the app signs in and
        // MainActivity loads, so a changed VIP flag or quota is what the screen first sees.
        setup()
        GeneralUtil.loginSuccess(LoginResponBean("", phone, token, phone, false, null), "phone")
        val main = Screens.start(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        // Polls for up to 10 seconds until App.activities and the home tool list are both
        // non-empty.
        Screens.idle(10) { App.activities.isNotEmpty() && home.mainTopAdapter.data.isNotEmpty() }
        val adapter = home.mainTopAdapter
        // Adds the header count to turn a data index into an adapter position: with one header,
        // data index 4 is position 5.
        val pos = adapter.data.indexOfFirst { it.id == "mul_hunj" } + adapter.headerLayoutCount
        // findViewHolderForAdapterPosition finds only bound rows, and the fixed screen size may
        // leave the tool off screen, so the list scrolls there and idles before the lookup.
        adapter.recyclerView.scrollToPosition(pos)
        Screens.idle()
        adapter.recyclerView.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        return Screens.next(main) as MultiCutAct
    }

    /**
     * Gets the view with the given id inside the group's row; the row must be laid out, or
     * findViewByPosition returns null and the !! fails.
     */
    private fun row(act: MultiCutAct, group: Int, id: Int) =
        act.selfVB.rvMainList.layoutManager!!.findViewByPosition(group)!!.findViewById<View>(id)!!

    /** Group [group]'s 本地导入 -> split by time -> the picker answers [video]; waits for its clips. */
    private fun import(act: MultiCutAct, group: Int, video: File, clips: Int) {
        row(act, group, R.id.vImportLocal).performClick()
        Screens.idle()
        // tvByCount in the latest dialog is the split-by-time choice, and tapping it starts the
        // picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvByCount)!!.performClick()
        Screens.idle()
        // Taking the picker's intent off the started list means later peeks in the test no longer
        // see it.
        val pick = shadowOf(act).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // Waits up to 60 seconds for the split: both the clip count and the loading flag must
        // settle, because waiting on the count alone could return while loading is still shown.
        Screens.idle(60) { act.adapter.data[group].videoPathList.size == clips && act.selfVM.showLoading.get() == false }
        assertEquals(clips, act.adapter.data[group].videoPathList.size)
        // Drops any other started activities, so the export checks see only what the export itself
        // starts.
        shadowOf(act).clearNextStartedActivities()
    }

    @Test
    fun groupExportIsTheSumOfItsClips() {
        val act = open("13800001901")
        import(act, 0, video("a.mp4", 3), 3)
        import(act, 1, video("b.mp4", 2), 2)
        // Group 0's export button; the result screen starts only when the export finishes, hence
        // the 60-second wait.
        row(act, 0, R.id.rvPrevExpert).performClick()
        Screens.idle(60) { shadowOf(act).peekNextStartedActivity() != null }
        val shown = shadowOf(act).nextStartedActivity
        assertEquals(VideoFullAct::class.java.name, shown.component!!.className)
        val sum = act.adapter.data[0].videoPathList.sumOf { seconds(it.path) }
        // The exported video must last as long as its clips together, within 0.25 s: the three
        // clips of the 3-second a.mp4 add up to about 3.0.
        assertEquals(sum, seconds(shown.getStringExtra("VIDEO_PLAY_URL")!!), 0.25)
    }

    @Test
    fun remixSwapsClipsBetweenGroupsAndExportAllSkipsAnEmptyGroup() {
        val act = open("13800001903") { server.setVip("13800001903", true) }
        // This brings the list to three groups; only groups 1 and 2 are filled below, so group 0
        // stays empty.
        act.findViewById<View>(R.id.llAddNewScClick)!!.performClick()
        Screens.idle()
        import(act, 1, video("a.mp4", 4), 4)
        import(act, 2, video("b.mp4", 4), 4)
        // 一键混剪: two slots of each filled group get clips of the other one, past the empty group 1.
        act.selfVB.tbExport.performClick()
        Screens.idle()
        val groups = act.adapter.data
        // Counts, for each group, the clips whose parentPosition is another group: 0 for the empty
        // group 0 and 2 for each filled group, so each filled group took two clips of the other.
        assertEquals(listOf(0, 2, 2), groups.mapIndexed { i, g -> g.videoPathList.count { it.parentPosition != i } })
        // 导出全部 saves the filled groups and closes the progress.
        Thread.sleep(510)
        // The same tbExport button, pressed a second time, exports all groups; the sleep before it
        // puts just over half a second of real time between the two presses.
        act.selfVB.tbExport.performClick()
        // Each poll also advances the looper clock by 500 ms so delayed export steps run; the wait
        // ends on the saved-to-album toast or after 120 seconds.
        Screens.idle(120) { Screens.pump(500); ShadowToast.getTextOfLatestToast() == "视频已经保存到相册" }
        assertEquals("视频已经保存到相册", ShadowToast.getTextOfLatestToast())
        assertEquals(false, act.selfVM.showLoading.get())
    }

    @Test
    fun linkImportWithoutQuotaOpensVip() {
        val act = open("13800001902") { server.setQuota("13800001902", 9, 0) }
        row(act, 0, R.id.vImportUrl).performClick()
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etSplitUrl)!!.setText("https://v.stub.example/share/demo1")
        dialog.findViewById<View>(R.id.tvSplitConfirm)!!.performClick()
        Screens.idle()
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // The refusal leaves the type-9 quota at zero.
        assertEquals(0, quota(9))
    }
}
