/*
 * Exercises the remix screen reached from the home tool "qc_erc". openRemix signs a fresh account
 * in with a set number of type-8 uses, pick answers the screen's video picker with a file that
 * ffmpeg makes, and tap selects effects by name. The first test follows a picked video through two
 * effects to the full-screen result and checks its size, length and mirrored pixels with ffprobe
 * and ffmpeg. The second checks the three-minute limit and the VIP page shown when no use is left.
 */
package com.quavibex.vadioutil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavibex.vadioutil.act.EffectInfoAct
import com.quavibex.vadioutil.act.QCErCAct
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.util.GeneralUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** De-duplicate remix (home "qc_erc"): a local video through the picked effects, shown full screen. */
@RunWith(RobolectricTestRunner::class)
class RemixTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server = Screens.server

    @Before
    fun storage() {
        Screens.grantStorage(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }



    private fun video(seconds: Int, size: String): File = File(tmp.root, "in$seconds.mp4").also {
        // Long videos drop to 1 fps, so the 181-second file holds 181 frames instead of 1810; the
        // file name carries the length, so two lengths in one test never clash.
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=$size:rate=${if (seconds > 60) 1 else 10}", "-t", "$seconds", "-pix_fmt", "yuv420p", it.path)
    }

    /**
     * Prints stream width and height, then format duration, as bare key=value lines; blank lines
     * are dropped, so take(2) and last() see width, height and duration.
     */
    private fun probe(f: File) = String(Screens.run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=width,height:format=duration",
        "-of", "default=nw=1", f.path)).lines().filter { it.isNotBlank() }

    /** A new user (not VIP) signed in, the main screen, and its home tool "qc_erc" tapped. */
    private fun openRemix(phone: String, freeUses: Int = 1): QCErCAct {
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")
        // Sets the free count of quota type 8 after sign-in and before the main screen loads user
        // info, which the wait below checks.
        server.setQuota(phone, 8, freeUses)
        val main = Screens.start(MainActivity::class.java)
        Screens.idle(10) { main.selfVM.userInfoLoaded }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        Screens.idle(10) { home.mainTopAdapter.data.isNotEmpty() }
        // Lets 100 ms of posted work run before the holder lookup, which needs the row bound.
        Screens.pump()
        val adapter = home.mainTopAdapter
        val position = adapter.data.indexOfFirst { it.id == "qc_erc" } + adapter.headerLayoutCount
        adapter.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Screens.next(main) as QCErCAct
    }

    /** Taps the upload area and answers the picker with [video]. */
    private fun pick(act: QCErCAct, video: File) {
        act.selfVB.viewBgInput.performClick()
        Screens.idle()
        val pick = shadowOf(act).nextStartedActivity
        // Checks that the tap opened a content picker before answering it with the file's Uri.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        Screens.idle()
    }

    private fun tap(rv: RecyclerView, name: String) {
        // Finds the effect by name in the given list; a missing name gives -1, the holder lookup
        // returns null and the !! fails.
        val position = (rv.adapter as com.quavibex.vadioutil.adp.QuchongAdapter).data.indexOfFirst { it.name == name }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screens.pump()
    }

    @Test
    fun localVideoWithTwoEffectsOpensTheResultFullScreen() {
        val src = video(3, "320x240")
        val act = openRemix("13800000181")
        // The examples page opens from 效果示例 and switches its preview on a tap.
        act.selfVB.tvExample.performClick()
        val examples = Screens.next(act) as EffectInfoAct
        examples.selfVB.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Tapping the third example selects only that one: the flags of the first three read
        // false, false, true.
        assertEquals(listOf(false, false, true), examples.effectAdapter.data.take(3).map { it.select })

        pick(act, src)
        assertEquals(View.VISIBLE, act.selfVB.rivLocalVideo.visibility)
        tap(act.selfVB.rvMoshi, "左右开幕")
        tap(act.selfVB.rvFujia, "水平翻转")
        // Only the 左右开幕 pick shows as selected in effectAdapter; the 水平翻转 tap in rvFujia is
        // checked through the mirrored frame below.
        assertEquals(listOf("左右开幕"), act.effectAdapter.data.filter { it.select }.map { it.name })
        act.selfVB.btnQucClick.performClick()
        // Each poll advances the looper clock by 500 ms so delayed processing steps run; the wait
        // stops once any activity is started or after 120 seconds.
        Screens.idle(120) { Screens.pump(500); shadowOf(act).peekNextStartedActivity() != null }
        val full = Screens.next(act) as VideoFullAct
        val out = File(full.intent.getStringExtra("VIDEO_PLAY_URL")!!)
        // The output file is named after the selected effect.
        assertEquals("result_左右开幕.mp4", out.name)
        val probed = probe(out)
        // The result keeps the source's 320x240 size and its 3-second length within 0.2 s.
        assertEquals(listOf("width=320", "height=240"), probed.take(2))
        assertEquals(3.0, probed.last().substringAfter('=').toDouble(), 0.2)
        // Mirrored left to right: a late frame of the output is the source's frame flipped.
        fun frame(f: File, vf: String) = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "2", "-i", f.path, "-vf", vf, "-frames:v", "1",
            "-f", "rawvideo", "-pix_fmt", "gray", "-").start().inputStream.readBytes()
        // Both frames are taken 2 s in as 8-bit grey bytes, so 320x240 gives 76800 bytes per
        // frame.
        val flipped = frame(src, "hflip")
        val result = frame(out, "null")
        assertEquals(flipped.size, result.size)
        // Masking with 255 reads each byte as 0 to 255; fewer than one pixel in fifty, under 1536
        // of 76800, may differ from the flipped source by more than 40 levels.
        assertTrue(flipped.indices.count { Math.abs((flipped[it].toInt() and 255) - (result[it].toInt() and 255)) > 40 } < flipped.size / 50)
        // The result must also differ from the unflipped frame, so a plain copy of the source
        // fails.
        assertNotEquals(frame(src, "null").toList(), result.toList())
        // The free use of type 8 is spent.
        assertEquals(0, App.activities.map { it as UserInfoBean.SurPlus }.single { it.type == 8 }.surplus_time)
    }

    @Test
    fun videoOverThreeMinutesIsRefusedAndNoFreeUseLeadsToVip() {
        // Leaves this account no free use of type 8.
        val act = openRemix("13800000182", 0)
        // 181 seconds is one second over the three-minute limit.
        pick(act, video(181, "32x32"))
        assertEquals("仅支持3分钟以内的视频", ShadowToast.getTextOfLatestToast())
        // The refused video is not kept: videoInfo stays null.
        assertNull(act.selfVM.videoInfo)
        act.selfVB.btnQucClick.performClick()
        // With no video and no use left, the start button still leads to the VIP page.
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
