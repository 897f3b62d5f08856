/*
 * Covers the link tools that turn a share link into a video or a set of pictures. signIn gets a
 * server token for the phone, lets setup change that account on the server, stores the login, and
 * returns MainActivity once user info is loaded. openFromHome taps a tile on the top home list by
 * id and returns the screen it opens. submit fills the link box and taps parse on any page view.
 * The tests check the clipboard paste offer, the toasts for bad links, quota type 3 on the server,
 * the VipAct redirects, and a VIP picture save with its warning dialog.
 */
package com.quavibex.vadioutil

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Environment
import android.view.View
import android.widget.EditText
import com.quavibex.vadioutil.act.RmVideoTagCtlAct
import com.quavibex.vadioutil.act.RmViodeoTagAct
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.dialog.WarnOfSaveDialog
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.RmViodeoUrlFM
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.SPUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A share link to the watermark-free video or pictures, shown full screen and saved to the album. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class LinkTest {
    private val server = Screens.server
    /**
     * The first test shows this link resolving to media/demo1.mp4 on the test server.
     */
    private val demo1 = "https://v.stub.example/share/demo1"


    /** A new account signed in through the server's hook, on the main screen once its quotas are loaded. */
    private fun signIn(phone: String, setup: () -> Unit = {}): MainActivity {
        val token = server.loginToken(phone)
        setup()
        GeneralUtil.loginSuccess(LoginResponBean("", phone, token, phone, false, null), "phone")
        return Screens.start(MainActivity::class.java).also { main -> Screens.idle(10) { main.selfVM.userInfoLoaded } }
    }

    /** Taps the home tool with this id and follows the screen it opens. */
    private fun openFromHome(main: MainActivity, id: String): Activity {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        Screens.idle(10) { home.mainTopAdapter.data.isNotEmpty() }
        Screens.pump()
        val adapter = home.mainTopAdapter
        // headerLayoutCount turns the data index into an adapter position.
        val position = adapter.data.indexOfFirst { it.id == id } + adapter.headerLayoutCount
        adapter.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return Screens.next(main)!!
    }

    private fun quota(type: Int) = runBlocking { apiService.getUserInfo() }.data!!.surplus.first { it.type == type }.surplus_time

    /** Types into the link box and taps the button (taps 500 ms apart, as the screen ignores double taps). */
    private fun submit(page: View, text: String) {
        page.findViewById<EditText>(R.id.etPastUrl)!!.setText(text)
        // The sleep uses real time because the debounce reads the wall clock.
        Thread.sleep(510)
        page.findViewById<View>(R.id.tvGetVideoUrl)!!.performClick()
    }

    @Test
    fun clipboardLinkOpensTheVideoFullScreen() {
        val main = signIn("13800000081")
        (Screens.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("", "看看这个 $demo1 复制打开"))
        val act = openFromHome(main, "video") as RmViodeoTagAct
        // The 1100 ms pump gives the screen time to read the clipboard and show its paste offer.
        Screens.pump(1100)
        val offer = ShadowDialog.getLatestDialog() as ShearPlateDialog
        offer.findViewById<View>(R.id.tvPast)!!.performClick()
        // Pasting copies the whole clipboard text, not just the link.
        assertEquals("看看这个 $demo1 复制打开", act.findViewById<EditText>(R.id.etPastUrl)!!.text.toString())

        act.findViewById<View>(R.id.tvGetVideoUrl)!!.performClick()
        Screens.idle(10) { shadowOf(act).peekNextStartedActivity() != null }
        val full = Screens.next(act) as VideoFullAct
        // The player's media URI shows the link resolved to the server's demo1.mp4.
        assertEquals("${server.baseUrl}media/demo1.mp4", full.selfVB.videoView.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(View.VISIBLE, full.selfVB.videoView.visibility)
        // A new account has 3 uses, as the next test shows, so one successful parse spends one.
        assertEquals(2, quota(3))

        full.selfVB.textView.performClick()
        // Saving as a non-VIP user starts VipAct.
        assertEquals(VipAct::class.java.name, shadowOf(full).nextStartedActivity.component!!.className)
    }

    @Test
    fun emptyMalformedAndUnknownLinksAreRefused() {
        val act = openFromHome(signIn("13800000082"), "video")
        val page = act.window.decorView
        // Each input is paired with its toast: an empty box, text with no URL in it, and a URL the
        // server does not know.
        for ((text, toast) in listOf("" to "请粘贴链接到输入框", "复制这段话打开抖音" to "未识别到视频地址，可手动修改仅保留网址部分",
                "https://v.stub.example/share/nope" to "作品不存在或已删除")) {
            submit(page, text)
            Screens.idle(10) { ShadowToast.getTextOfLatestToast() == toast }
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        assertNull(shadowOf(act).peekNextStartedActivity())
        // Refused links spend no uses, so the count stays at 3.
        assertEquals(3, quota(3))
    }

    @Test
    fun usedUpQuotaSendsToVip() {
        val phone = "13800000083"
        val main = signIn(phone)
        val act = openFromHome(main, "video")
        // The quota is zeroed only on the server after the screen is open, and this submit is
        // still sent to VipAct.
        server.setQuota(phone, 3, 0)
        submit(act.window.decorView, demo1)
        Screens.idle(10) { shadowOf(act).peekNextStartedActivity() != null }
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)

        // Reloading the user info brings the zero into App.activities. The server is then given 1
        // again, yet the next submit goes to VipAct at once and the server count stays at 1.
        main.selfVM.loadBasicUserInfo()
        Screens.idle(10) { App.activities.first { it.type == 3 }.surplus_time == 0 }
        server.setQuota(phone, 3, 1)
        submit(act.window.decorView, demo1)
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertEquals(1, quota(3))
    }

    @Test
    fun vipSavesAPicturePostToTheAlbumOncePerDayWarning() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Media permissions and mounted storage are set up for saving to the album.
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO)
        // VIP is set on the server before the login is stored.
        val main = signIn("13800000084") { server.setVip("13800000084", true) }
        val ctl = openFromHome(main, "water") as RmVideoTagCtlAct
        // viewUrlClick moves the pager to page 1.
        ctl.findViewById<View>(R.id.viewUrlClick)!!.performClick()
        Screens.pump()
        assertEquals(1, ctl.selfVB.pager.currentItem)
        // The link box is inside the fragment, so submit gets the fragment's view.
        val page = ctl.supportFragmentManager.fragments.filterIsInstance<RmViodeoUrlFM>().first().requireView()
        submit(page, "https://v.stub.example/note/pics1")
        Screens.idle(10) { shadowOf(ctl).peekNextStartedActivity() != null }
        val full = Screens.next(ctl) as VideoFullAct
        // The pictures link yields three pages.
        assertEquals(3, full.selfVB.viewPager.adapter!!.itemCount)

        full.selfVB.textView.performClick()
        (ShadowDialog.getLatestDialog() as WarnOfSaveDialog).findViewById<View>(R.id.actionStopProcess)!!.performClick()
        Screens.idle(20) { ShadowToast.getTextOfLatestToast() == "下载完成,图片已经保存到相册" }
        // There are three vimage_ files in DCIM, one per picture.
        assertEquals(3, File(GeneralUtil.getDCIMPath()).listFiles { f -> f.name.startsWith("vimage_") }!!.size)
        // The daily-warning flag is false once the dialog has been shown.
        assertFalse(SPUtil.getDalyShowWarnDialog())
    }
}
