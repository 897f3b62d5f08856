/*
 * Robolectric tests drive the video-to-audio tool end to end: a fresh user is signed in against
 * the shared test server, the tool is opened from the home grid, a video is added by file pick or
 * by shared link, and it is followed through audio extraction and speech-to-text or deletion.
 * Database rows read through rows() are what the assertions trust; each test snapshots the
 * existing ids before adding so the new row can be told apart. The espeak-ng and ffmpeg
 * executables must be on the path, because they build the input media, and every wait is a polled
 * Screens.idle with a timeout.
 */
package com.quavibex.vadioutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.quavibex.vadioutil.act.Audio2WordAct
import com.quavibex.vadioutil.act.ExtractVideoWordAct
import com.quavibex.vadioutil.act.Video2AudioAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.db.LocalVideoItem
import com.quavibex.vadioutil.frm.DSPUrlVideo2AudioFM
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.LocalVideoListFM
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.Dispatchers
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

/** Videos (local or by link) into the library, their audio page, and a library audio to text. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
class AudioLibTest {
    @get:Rule
    val tmp = TemporaryFolder()
    /**
     * The same server instance issues login tokens for every test, so a distinct phone number per
     * test keeps users apart.
     */
    private val server = Screens.server

    @Before
    fun storage() = Screens.grantStorage()



    /**
     * Reads the Room table on the IO dispatcher and blocks until it returns, so each call sees the
     * rows as they are at that moment.
     */
    private fun rows(): List<LocalVideoItem> = runBlocking(Dispatchers.IO) { AppDataBase.getInstance().getDao().getAll() }

    /** The home screen of a signed-in new user, its tool [id] tapped. */
    private fun openTool(phone: String, id: String): Activity {
        // The token comes from the test server, so later requests from the home screen are
        // accepted for this phone.
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")
        val main = Screens.start(MainActivity::class.java)
        Screens.idle(10) { main.selfVM.userInfoLoaded }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        Screens.idle(10) { home.btmFuncsAdapter.data.isNotEmpty() }
        Screens.pump()
        val adapter = home.btmFuncsAdapter
        // Adapter positions count header rows, so the data index is shifted by headerLayoutCount
        // before looking up the holder.
        adapter.recyclerView.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.id == id } + adapter.headerLayoutCount)!!
            .itemView.performClick()
        // Returns the activity that the tile tap started, which the callers cast to the tool
        // screen they expect.
        return Screens.next(main)!!
    }

    private fun library(host: ExtractVideoWordAct): LocalVideoListFM {
        host.findViewById<View>(R.id.viewLocaClick)!!.performClick()
        Screens.pump()
        return host.supportFragmentManager.fragments.filterIsInstance<LocalVideoListFM>().first()
    }

    /**
     * Scrolls first because RecyclerView only binds holders for visible rows, and a row off screen
     * would have no holder.
     */
    private fun rowView(fm: LocalVideoListFM, item: LocalVideoItem, id: Int): View {
        val position = fm.adapter.data.indexOfFirst { it.id == item.id }
        fm.selfVB.listView.scrollToPosition(position)
        Screens.pump()
        return fm.selfVB.listView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
    }

    @Test
    fun localVideoIntoLibraryThenItsAudioAndText() {
        val wav = File(tmp.root, "speech.wav")
        // Speaks a known English sentence into a WAV file, so the recognizer later has real speech
        // to transcribe.
        Screens.run("espeak-ng", "-s", "140", "-w", wav.path, "hello world. this is a test of the speech recognition")
        val video = File(tmp.root, "speech.mp4")
        // Builds a 4 s video from a solid colour source; apad pads the speech with silence and -t
        // 4 cuts both streams, so audio and video lengths match.
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=s=160x120:r=10:d=4", "-i", wav.path, "-af", "apad", "-t", "4", "-pix_fmt", "yuv420p", video.path)
        val host = openTool("13800001101", "vtaa") as ExtractVideoWordAct
        val fm = library(host)
        val before = rows().map { it.id }
        fm.selfVB.countView.performClick()
        val pick = shadowOf(host).nextStartedActivityForResult
        // Answers the pending picker request as if the user chose the generated file.
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        Screens.idle(30) { fm.adapter.data.any { it.id !in before } }
        val item = fm.adapter.data.first { it.id !in before }
        // A file picked from the device is stored with sourceType 1; the link flow below expects
        // 2.
        assertEquals(1, item.sourceType)

        rowView(fm, item, R.id.tvExtWord).performClick()
        val page = Screens.next(host) as Video2AudioAct
        // A non-empty localPath is the sign that extraction has finished writing the audio.
        Screens.idle(30) { rows().first { it.id == item.id }.localPath.isNotEmpty() }
        val audio = rows().first { it.id == item.id }.localPath
        assertTrue(audio, File(audio).isFile)
        // The extracted audio must be within 200 of the source video's length, as both durations
        // are returned by FFMPEGUtil.
        assertTrue(abs(FFMPEGUtil.getAudioDuration(audio)!! - FFMPEGUtil.getVideoDuration(video.path)!!) < 200)

        page.selfVB.subtitleText.performClick()
        val words = Screens.next(page) as Audio2WordAct
        // Recognition is slow, so this waits up to 60 for textPath to be filled in.
        Screens.idle(60) { rows().first { it.id == item.id }.textPath.isNotEmpty() }
        val text = words.selfVM.sourceText.get()!!
        assertTrue(text.isNotBlank())
        assertEquals(text, words.findViewById<TextView>(R.id.titleView)!!.text.toString())
        // The recognized text must match both the on-screen title and the saved text file.
        assertEquals(text, File(rows().first { it.id == item.id }.textPath).readText())
        words.findViewById<View>(R.id.tvSave)!!.performClick()
        // For this new, non-VIP user, saving opens the VIP screen instead.
        assertEquals(VipAct::class.java.name, shadowOf(words).nextStartedActivity.component!!.className)
    }

    @Test
    fun linkVideoIntoLibraryAndDeleteRemovesFilesAndRow() {
        val host = openTool("13800001102", "vtaa") as ExtractVideoWordAct
        val url = host.supportFragmentManager.fragments.filterIsInstance<DSPUrlVideo2AudioFM>().first()
        val before = rows().map { it.id }
        // The link sits inside surrounding share text, so the screen has to pull the URL out of
        // it.
        url.selfVB.etUrlInput.setText("快来看 https://v.stub.example/share/demo1 复制链接")
        url.selfVB.tvGetVideoUrl.performClick()
        Screens.idle(30) { shadowOf(host).peekNextStartedActivity() != null }
        Screens.next(host) as Video2AudioAct
        // single fails unless exactly one new row appeared.
        val item = rows().single { it.id !in before }
        assertEquals(2, item.sourceType)
        Screens.idle(30) { rows().first { it.id == item.id }.localPath.isNotEmpty() }
        val saved = rows().first { it.id == item.id }
        // The row records three files: the downloaded video, the extracted audio and the
        // first-frame image.
        val files = listOf(saved.filePath, saved.localPath, saved.firstFramePath).map(::File)
        assertTrue(files.all { it.isFile })

        val fm = library(host)
        Screens.idle(10) { fm.adapter.data.any { it.id == item.id } }
        rowView(fm, item, R.id.ivMoreOperate).performClick()
        // Confirms the deletion in the dialog opened by the row's more button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        Screens.idle(10) { rows().none { it.id == item.id } }
        assertTrue(rows().none { it.id == item.id })
        // Deleting the row must also remove all three files from disk.
        assertFalse(files.any { it.exists() })
    }
}
