/*
 * Robolectric tests cover the text-to-speech screen: choosing a voice, synthesizing and playing
 * text, redirecting users without a bound phone, and limiting non-VIP users to a preview with no
 * save. Before each test the shadow media player is set so any source reports 2 s and starts at
 * once, and the media permissions are granted. The real length of each synthesized file is
 * measured with the external ffprobe tool. login sets VIP status on both the server and the local
 * bean, and it must run before a screen opens, because the screens read the signed-in user on
 * start.
 */
package com.quavibex.vadioutil

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavibex.vadioutil.act.BindAct
import com.quavibex.vadioutil.act.ChooseVoicerAct
import com.quavibex.vadioutil.act.Text2AudioAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.dialog.OpenVipDialog
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.util.GeneralUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.util.concurrent.TimeUnit

/** Text to speech: choose a voice, hear the text, the bound-phone gate, the non-VIP preview and the VIP-only save. */
@RunWith(RobolectricTestRunner::class)
class TextToSpeechTest {
    private val server = Screens.server
    /**
     * A getter, so the path is read again from Text2AudioAct on every use rather than fixed once.
     */
    private val audio get() = File(Text2AudioAct.getAudioFilePath())

    @Before
    fun player() {
        // The shadow player plays any source for 2 s; the audio itself is checked with ffprobe.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        shadowOf(Screens.app).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"
        )
    }

    /**
     * Setting VIP on the server keeps the profile the app fetches consistent with the flag in the
     * local login bean.
     */
    private fun login(phone: String, vip: Boolean = false) {
        val token = server.loginToken(phone)
        server.setVip(phone, vip)
        GeneralUtil.loginSuccess(LoginResponBean("", phone, token, phone, vip, null).apply { mobile = phone }, "phone")
    }

    private fun openTts(): Text2AudioAct {
        val act = Screens.start(Text2AudioAct::class.java)
        // A non-null audioPath marks the screen as ready for input.
        Screens.idle(10) { act.selfVM.audioPath.get() != null }
        return act
    }

    /** Types [text], presses the convert button and waits for the synthesized file; returns its length in seconds. */
    private fun speak(act: Text2AudioAct, text: String): Double {
        act.selfVB.inputText.setText(text)
        act.selfVB.tvAudio2Word.performClick()
        // The loading dialog shows while the engine speaks and closes once the audio plays.
        Screens.idle(60) { !act.mLoadingDialog.isShowing }
        assertTrue("no audio for: $text", act.selfVB.audioPlayer.mediaPlayer.isPlaying)
        return duration(audio)
    }

    private fun duration(f: File): Double {
        val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", f.path).start()
        p.waitFor(30, TimeUnit.SECONDS)
        return p.inputStream.bufferedReader().readText().trim().toDouble()
    }

    @Test
    fun chosenVoiceSpeaksTextIntoAudio() {
        login("13800000141")
        val act = openTts()
        act.selfVB.tvChangeVoicer.performClick()
        Screens.idle()
        // The voice chooser is not launched automatically here, so it is started by hand with the
        // captured request's intent.
        val request = shadowOf(act).peekNextStartedActivityForResult()!!
        val chooser = Screens.start(ChooseVoicerAct::class.java, request.intent)
        Screens.idle(10) { chooser.fragments.isNotEmpty() }
        Screens.pump(200)
        val list = chooser.findViewById<RecyclerView>(R.id.recyclerView)!!
        // A sample on a slow link (3 s to get ready) leaves the screen free while it loads, then plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 3000) }
        val tapped = SystemClock.uptimeMillis()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.viewClick)!!.performClick()
        // Less than 3000 ms must pass on the clock during the tap, showing the click did not wait
        // for the 3 s preparation.
        assertTrue(SystemClock.uptimeMillis() - tapped < 3000)
        // Advances past the 3000 ms preparation delay so the sample can start.
        Screens.pump(3100)
        assertTrue(chooser.selfVB.audioPlayer.mediaPlayer.isPlaying)
        // Restores instant preparation so the later synthesis plays without delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.viewConfirm)!!.performClick()
        assertTrue(chooser.isFinishing)
        // Passes the chooser's result code and intent back to the waiting screen, as the framework
        // would on finish.
        shadowOf(act).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        assertEquals("小云", act.selfVB.speakerName.text.toString())

        val short = speak(act, "你好，欢迎使用文字转语音。")
        val long = speak(act, "你好，欢迎使用文字转语音。今天我们来学习如何给视频配音，选择喜欢的主播，调整语速和音量，然后保存音频文件。")
        // The longer text is more than twice as long, so its audio must be over twice the short
        // one's length.
        assertTrue("short $short s, long $long s", short > 0.5 && long > short * 2)
    }

    @Test
    fun unboundPhoneIsSentToBinding() {
        login("13800000142")
        // Removing the binding on the server makes the fetched profile show no bound phone.
        server.unbindPhone("13800000142")
        val main = Screens.start(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.first { it is HomeFM } as HomeFM
        Screens.idle(10) { home.btmFuncsAdapter.itemCount > 0 }
        val position = home.btmFuncsAdapter.data.indexOfFirst { it.id == "wordtoaudio" }
        val list = home.btmFuncsAdapter.recyclerView
        list.scrollToPosition(position)
        Screens.pump(200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(BindAct::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun nonVipHearsFirst300CharactersAndCannotSave() {
        // Ten characters repeated 45 times gives 450 characters, more than the 300 a non-VIP user
        // may preview.
        val text = "一二三四五六七八九十".repeat(45)
        login("13800000143")
        val free = openTts()
        assertEquals("试听前300字", free.selfVB.convertButton.text.toString())
        val preview = speak(free, text)
        // Playing to the end offers VIP.
        Screens.pump(2500)
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog && ShadowDialog.getLatestDialog().isShowing)
        Thread.sleep(550)
        free.selfVB.tv2Audio.performClick()
        assertEquals(VipAct::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)

        login("13800000144", vip = true)
        val full = speak(openTts(), text)
        // 450 characters against a 300-character preview gives a ratio near 1.5, so requiring more
        // than 1.3 leaves margin for pauses.
        assertTrue("preview $preview s, full $full s", full > preview * 1.3)
    }
}
