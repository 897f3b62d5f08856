/*
 * Tests the MD5-change tool from the home tile md5, for both a picked local video and a share
 * link. login issues a server token, sets VIP on the server, and stores the session with the same
 * VIP flag. openMd5 waits for user info and the tile list, then taps the tile. result follows to
 * MD5ResultAct, where checkResult compares the shown MD5s with ones computed from both files and
 * checks that duration and size are unchanged. The tests cover the non-VIP save leaving the album
 * unchanged, a VIP save of the new file, and the toast when free uses are gone.
 */
package com.quavibex.vadioutil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.MD5ChangeBothAct
import com.quavibex.vadioutil.act.MD5ResultAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** MD5 change (home "md5"): a local video or a share link becomes a copy with a new MD5; saving it is for VIP. */
@RunWith(RobolectricTestRunner::class)
class Md5Test {
    private val server get() = Screens.server

    @Before
    fun setUp() {
        // Reading Screens.server here is for its side effect only.
        server
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The older external-storage permissions are granted next to the media ones.
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun login(phone: String, vip: Boolean = false) {
        val token = server.loginToken(phone)
        // VIP is set on the server and also passed in the login bean, so the app and the server
        // agree.
        server.setVip(phone, vip)
        GeneralUtil.loginSuccess(LoginResponBean("", phone, token, phone, vip, null), "phone")
    }

    /** The main screen once the user info is loaded, then its home tool "md5", as a user opens it. */
    private fun openMd5(): MD5ChangeBothAct {
        val main = Screens.start(MainActivity::class.java)
        Screens.idle(10) { main.selfVM.userInfoLoaded }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        Screens.idle(10) { home.mainTopAdapter.data.isNotEmpty() }
        Screens.pump(100)
        val adapter = home.mainTopAdapter
        // headerLayoutCount turns the data index into an adapter position.
        val position = adapter.data.indexOfFirst { it.id == "md5" } + adapter.headerLayoutCount
        adapter.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Screens.next(main) as MD5ChangeBothAct
    }

    /** Waits for the change to finish and follows on to the result page. */
    private fun result(act: Activity): MD5ResultAct {
        Screens.idle(60) { shadowOf(act).peekNextStartedActivity() != null }
        return Screens.next(act) as MD5ResultAct
    }

    /**
     * The hash is lowercased so it compares with the shown text whatever case that text uses.
     */
    private fun md5(path: String) = FileUtils.getFileMD5ToString(path).lowercase()

    /**
     * This takes the label text after the first colon, trimmed and lowercased; for example, MD5:
     * AB12 yields ab12.
     */
    private fun shownMd5(act: Activity, id: Int) = act.findViewById<TextView>(id)!!.text.toString().substringAfter(":").trim().lowercase()

    /** Old and new MD5 as shown, the changed copy has the new one and plays like the original. */
    private fun checkResult(res: MD5ResultAct, original: String) {
        val changed = res.intent.getStringExtra("VIDEO_PLAY_URL")!!
        assertEquals(md5(original), shownMd5(res, R.id.titleView))
        assertEquals(md5(changed), shownMd5(res, R.id.subtitleView))
        // The copy's MD5 must differ, while its duration and width/height must equal the
        // original's.
        assertNotEquals(md5(original), md5(changed))
        assertEquals(FFMPEGUtil.getVideoDuration(original), FFMPEGUtil.getVideoDuration(changed))
        assertEquals(FFMPEGUtil.getVideoWHInfo(original), FFMPEGUtil.getVideoWHInfo(changed))
    }

    @Test
    fun localVideoGetsNewMd5ButSavingNeedsVip() {
        val video = File(Files.createTempDirectory("md5").toFile(), "clip.mp4")
        // This makes 2 s of 160x120 test pattern. inheritIO sends ffmpeg's errors to the test
        // output, and an exit code of 0 is required.
        val ff = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10", "-t", "2",
            "-pix_fmt", "yuv420p", video.path).inheritIO().start()
        assertEquals(0, ff.waitFor())
        login("13800001001")
        val act = openMd5()
        // view8 opens the content picker for a local video.
        act.findViewById<View>(R.id.view8)!!.performClick()
        Screens.idle()
        val pick = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        val res = result(act)
        checkResult(res, video.path)
        // Not VIP: the save button leads to the VIP page and nothing reaches the album.
        val album = File(GeneralUtil.getDCIMPath()).list()!!.toSet()
        res.findViewById<View>(R.id.tvMD5Download)!!.performClick()
        Screens.idle()
        assertEquals(VipAct::class.java.name, shadowOf(res).nextStartedActivity.component!!.className)
        assertEquals(album, File(GeneralUtil.getDCIMPath()).list()!!.toSet())
    }

    @Test
    fun shareLinkGetsNewMd5AndVipSavesIt() {
        login("13800001002", vip = true)
        val act = openMd5()
        act.findViewById<EditText>(R.id.etOld)!!.setText("https://v.stub.example/share/demo1")
        act.findViewById<View>(R.id.tvUrlChangeMd5)!!.performClick()
        val res = result(act)
        // The video downloaded from the link is read from originalVideo.mp4 in the app's external
        // cache.
        checkResult(res, PathUtils.getExternalAppCachePath() + "/originalVideo.mp4")
        val newMd5 = md5(res.intent.getStringExtra("VIDEO_PLAY_URL")!!)
        res.findViewById<View>(R.id.tvMD5Download)!!.performClick()
        // The main looper is run for 5 s so the save can finish before DCIM is listed.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // single fails unless exactly one album file has the new MD5.
        val saved = File(GeneralUtil.getDCIMPath()).listFiles()!!.single { md5(it.path) == newMd5 }
        assertTrue(saved.name.startsWith("新md5"))
        assertEquals("视频已经保存到相册", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun linkIsRefusedWhenFreeUsesAreGone() {
        login("13800001003")
        // Quota type 2 is zeroed on the server before the screen opens.
        server.setQuota("13800001003", 2, 0)
        val act = openMd5()
        act.findViewById<EditText>(R.id.etOld)!!.setText("https://v.stub.example/share/demo2")
        act.findViewById<View>(R.id.tvUrlChangeMd5)!!.performClick()
        Screens.idle(10) { ShadowToast.getTextOfLatestToast() == "免费次数已用完，请开通会员" }
        assertEquals("免费次数已用完，请开通会员", ShadowToast.getTextOfLatestToast())
        // The refused link starts no screen.
        assertNull(shadowOf(act).peekNextStartedActivity())
    }
}
