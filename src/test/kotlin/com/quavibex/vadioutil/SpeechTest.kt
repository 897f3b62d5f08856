/*
 * Drives the speech-to-text tool end to end under Robolectric. Each test signs a phone number in
 * on the shared server, opens the home screen, taps the tool tile and its local-video choice, then
 * hands a video file back as the picker's result. The videos are built at test time with espeak-ng
 * and ffmpeg in a temporary folder, so both programs must be on the path. The three cases are:
 * recognised text on the result page, a refused 181-second clip with no page opened, and the VIP
 * page for an account whose quota was set on the server.
 */
package com.quavibex.vadioutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quavibex.vadioutil.act.Video2WordBothAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.act.WordExtractResultAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.util.GeneralUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Speech to text from a local video, through the home tool "tqzm" (Video2WordBothAct) and the result page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class SpeechTest {
    /**
     * Holds the generated wav and mp4 files; JUnit deletes it after each test, so every test
     * builds its own media.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * Each test uses its own phone number, so the accounts it changes on the shared server do not
     * collide.
     */
    private val server = Screens.server

    @Before
    fun storage() = Screens.grantStorage()


    /** A signed-in user ([setup] runs on the server first) on the home screen, the tool "tqzm" tapped, then "local video". */
    private fun openLocal(phone: String, setup: () -> Unit = {}): Video2WordBothAct {
        // setup runs after the token is issued and before the app signs in, so the app's first
        // user-info load already sees what setup changed.
        val token = server.loginToken(phone)
        setup()
        // Signs the app in directly with the server's token, skipping the login screen; the phone
        // number fills the bean's other text fields.
        GeneralUtil.loginSuccess(LoginResponBean("", phone, token, phone, false, null), "phone")
        val main = Screens.start(MainActivity::class.java)
        Screens.idle(10) { main.selfVM.userInfoLoaded }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        // The grid is filled from the server, so its data must be there before any view holder is
        // looked up.
        Screens.idle(10) { home.btmFuncsAdapter.data.isNotEmpty() }
        // Lays the list out so the tile's view holder exists; without it
        // findViewHolderForAdapterPosition gives null and the !! throws.
        Screens.pump(100)
        val adapter = home.btmFuncsAdapter
        // Adapter positions count header rows, so the data index of "tqzm" is shifted by
        // headerLayoutCount: index 3 with one header is position 4.
        adapter.recyclerView.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.id == "tqzm" } + adapter.headerLayoutCount)!!
            .itemView.performClick()
        val act = Screens.next(main) as Video2WordBothAct
        // The picker request this click starts is the one pick takes and answers.
        act.selfVB.topDivider.performClick()
        return act
    }

    /**
     * Answers the pending picker request with RESULT_OK and the video's file URI. It then drops
     * any further ACTION_GET_CONTENT starts, so the next started activity the test sees is the
     * app's own.
     */
    private fun pick(act: Activity, video: File) {
        val pick = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        while (shadowOf(act).peekNextStartedActivity()?.action == Intent.ACTION_GET_CONTENT) shadowOf(act).nextStartedActivity
    }

    @Test
    fun speechVideoShowsTheRecognisedText() {
        val wav = File(tmp.root, "speech.wav")
        Screens.run("espeak-ng", "-s", "140", "-w", wav.path, "hello world. this is a test of the speech recognition")
        val video = File(tmp.root, "speech.mp4")
        // A 4-second clip: 160x120 colour video at 10 fps with the spoken wav, padded with silence
        // by apad and cut to 4 s by -t.
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=s=160x120:r=10:d=4", "-i", wav.path, "-af", "apad", "-t", "4", "-pix_fmt", "yuv420p", video.path)
        // With VIP set on the server, the tool goes on to extraction instead of the VIP page of
        // the last test.
        val act = openLocal("13800001201") { server.setVip("13800001201", true) }
        pick(act, video)
        // Recognition runs before the result page starts, hence the long limits of 30 and then 60.
        Screens.idle(30) { shadowOf(act).peekNextStartedActivity() != null }
        val result = Screens.next(act) as WordExtractResultAct
        Screens.idle(60) { result.selfVM.resultText.get()!!.isNotEmpty() }
        assertTrue(result.selfVB.resultText.text.isNotBlank())
        // The view must show exactly the view model's text, not merely some text.
        assertEquals(result.selfVM.resultText.get(), result.selfVB.resultText.text.toString())
    }

    @Test
    fun overThreeMinutesIsRefusedBeforeUpload() {
        val video = File(tmp.root, "long.mp4")
        // 181 s of 32x32 video at 1 fps with silent 8 kHz mono audio: one second over 3 minutes,
        // kept tiny so it builds fast.
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=s=32x32:r=1", "-f", "lavfi", "-i", "anullsrc=r=8000:cl=mono",
            "-t", "181", "-pix_fmt", "yuv420p", video.path)
        val act = openLocal("13800001202")
        pick(act, video)
        // The toast says the extraction may not exceed 3 minutes.
        Screens.idle(60) { ShadowToast.getTextOfLatestToast() == "最大提取时长不能超过3分钟" }
        assertEquals("最大提取时长不能超过3分钟", ShadowToast.getTextOfLatestToast())
        // No started activity shows the clip was refused before any result page.
        assertNull(shadowOf(act).peekNextStartedActivity())
    }

    @Test
    fun withoutVipOrQuotaTheVipPageOpens() {
        val act = openLocal("13800001203") { server.setQuota("13800001203", 2, 0) }
        // No pick is needed: with this quota, tapping local video already starts VipAct.
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
