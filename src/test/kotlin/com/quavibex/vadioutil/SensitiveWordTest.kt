/*
 * Tests the sensitive-word screen on its text tab and its video tab. open waits for the home tool
 * list and taps the "sensitive" tool. The text tests type into MinGTextFM and read the marked
 * words as ForegroundColorSpan ranges, while the video tests make a clip whose sound is espeak-ng
 * speech, answer the picker through pick and wait for the extracted text. Remaining uses of quota
 * type 5 are read from the API before and after a check, and setting them to zero must lead to
 * VipAct.
 */
package com.quavibex.vadioutil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.quavibex.vadioutil.act.MganWordAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.MinGTextFM
import com.quavibex.vadioutil.frm.MinGVideoFM
import com.quavibex.vadioutil.net.apiService
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

/** Sensitive words (home "敏感词检测"): a typed text or a local video's speech comes back with the listed words marked and counted. */
@RunWith(RobolectricTestRunner::class)
class SensitiveWordTest {
    /**
     * A getter, so every use goes through the lazy Screens.server.
     */
    private val server get() = Screens.server

    @Before
    fun setUp() {
        // Reading server starts it in the first test, publishing its base URL before the app makes
        // any request.
        server
        App.activities.clear()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(Screens.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun login(phone: String) =
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")

    /** Home -> "敏感词检测", as a user opens it; the tool's free uses come with the home screen. */
    private fun open(): MganWordAct {
        val main = Screens.start(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        // Recomputed on each call, since the tool list fills in during the wait.
        val at = { home.mainTopAdapter.data.indexOfFirst { it.id == "sensitive" } }
        Screens.idle(10) {
            // Each poll advances looper time by 50 ms so the list can bind the row; the wait needs
            // App.activities filled, the tool listed and its holder bound.
            Screens.pump(50)
            App.activities.isNotEmpty() && at() >= 0 && home.selfVB.videoList.findViewHolderForAdapterPosition(at()) != null
        }
        home.selfVB.videoList.findViewHolderForAdapterPosition(at())!!.itemView.performClick()
        return Screens.next(main) as MganWordAct
    }

    /**
     * Blocks on a fresh user-info call and returns the remaining count of the given quota type.
     */
    private fun quota(type: Int) = runBlocking { apiService.getUserInfo() }.data.surplus.first { it.type == type }.surplus_time


    /** A small video whose sound is [speech] (espeak-ng), or [seconds] of silence. */
    private fun video(speech: String?, seconds: Int = 0): File {
        val dir = Files.createTempDirectory("mgan").toFile()
        val audio = if (speech != null) {
            Screens.run("espeak-ng", "-v", "en-us+m1", "-s", "140", "-w", "$dir/s.wav", speech)
            // espeak-ng writes the speech as WAV, and ffmpeg adds 0.5 s of trailing silence and
            // resamples it to 16 kHz.
            Screens.run("ffmpeg", "-v", "error", "-i", "$dir/s.wav", "-af", "apad=pad_dur=0.5", "-ar", "16000", "$dir/p.wav")
            arrayOf("-i", "$dir/p.wav")
        } else arrayOf("-f", "lavfi", "-t", "$seconds", "-i", "anullsrc=r=16000:cl=mono")
        // The grey 64x48 picture at 2 fps never ends by itself, so -shortest cuts the clip at the
        // end of the sound; with no speech that is exactly the given seconds of silence.
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=c=gray:s=64x48:r=2", *audio, "-shortest", "-pix_fmt", "yuv420p", "-c:a", "aac", "$dir/clip.mp4")
        return File(dir, "clip.mp4")
    }

    /** The video tab: 选择视频, then the picker answers with [file]. */
    private fun pick(act: MganWordAct, file: File): MinGVideoFM {
        act.findViewById<View>(R.id.viewLocalVideoClick)!!.performClick()
        // Index 1 of the screen's fragments is the video page that the tab tap above shows.
        val page = act.fragments[1] as MinGVideoFM
        page.selfVB.subtitleView.performClick()
        Screens.idle()
        // This picker is started for a result, so it comes from nextStartedActivityForResult and
        // its request intent is the one answered.
        val picker = shadowOf(act).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The page is returned before extraction ends, and callers wait on their own condition.
        return page
    }

    @Test
    fun textWithTwoListedWordsShowsTwoMarks() {
        login("13800005001")
        val act = open()
        act.findViewById<View>(R.id.viewLocaTextClick)!!.performClick()
        val page = act.fragments[2] as MinGTextFM
        val before = quota(5)
        // An empty text is refused before any request.
        page.selfVB.tvCheck.performClick()
        Screens.idle()
        assertEquals("请输入需要检测的内容", ShadowToast.getTextOfLatestToast())
        // The refused empty text leaves the type-5 quota as it was.
        assertEquals(before, quota(5))

        page.selfVB.etInputText.setText("这款产品是全网最好的，效果绝对让你满意")
        page.selfVB.tvCheck.performClick()
        Screens.idle(10) { page.selfVB.tvSensitiveMessage.isShown }
        val result = page.selfVB.tvCheckResult.text as Spanned
        val marks = result.getSpans(0, result.length, ForegroundColorSpan::class.java)
        // Each ForegroundColorSpan covers one marked word; its start and end offsets give the
        // words in text order, 最好 then 绝对.
        assertEquals(listOf("最好", "绝对"), marks.map { result.substring(result.getSpanStart(it), result.getSpanEnd(it)) })
        assertEquals("该视频存在 2 个敏感词", page.selfVB.tvSensitiveMessage.text.toString())
        // One check spends one use: if before is 3, then 2 are left.
        assertEquals(before - 1, quota(5))
    }

    @Test
    fun localVideoSpeechIsExtractedAndMarked() {
        login("13800005002")
        val act = open()
        val page = pick(act, video("the bomb was dropped"))
        // Waits up to 60 seconds, since the speech must be extracted before the count line shows.
        Screens.idle(60) { page.selfVB.durationView.isShown }
        assertTrue(page.selfVB.videoView.isShown)
        // After a pick, the choose button reads 重新选择.
        assertEquals("重新选择", page.selfVB.subtitleView.text.toString())
        val result = page.selfVB.titleView.text as Spanned
        val marks = result.getSpans(0, result.length, ForegroundColorSpan::class.java)
        // Of the four spoken words only bomb is marked; the full extracted text is the failure
        // message.
        assertEquals(result.toString(), listOf("bomb"), marks.map { result.substring(result.getSpanStart(it), result.getSpanEnd(it)) })
        assertEquals("该视频存在 1 个敏感词", page.selfVB.durationView.text.toString())
    }

    @Test
    fun videoOverThreeMinutesIsRefused() {
        login("13800005003")
        val act = open()
        val page = pick(act, video(null, seconds = 181))
        // Waits up to 30 seconds for any toast, then one more second, so a later toast would
        // replace it before the check.
        Screens.idle(30) { ShadowToast.getTextOfLatestToast() != null }
        Screens.idle(1)
        assertEquals("最大提取时长不能超过3分钟", ShadowToast.getTextOfLatestToast())
        // The result title keeps its initial text, since nothing was extracted.
        assertEquals("检测结果", page.selfVB.titleView.text.toString())
        assertTrue(!page.selfVB.durationView.isShown)
    }

    @Test
    fun noFreeUsesLeftOpensVipPage() {
        login("13800005004")
        // Sets type-5 uses to zero after sign-in but before the home screen loads them.
        server.setQuota("13800005004", 5, 0)
        val act = open()
        act.findViewById<View>(R.id.viewLocaTextClick)!!.performClick()
        val page = act.fragments[2] as MinGTextFM
        page.selfVB.etInputText.setText("最好")
        page.selfVB.tvCheck.performClick()
        Screens.idle()
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // The check goes to VipAct and leaves the result text unchanged.
        assertEquals("检测结果", page.selfVB.tvCheckResult.text.toString())
    }
}
