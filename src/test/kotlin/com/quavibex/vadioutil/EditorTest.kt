/*
 * Exercises the video editor end to end, using real media made with the ffmpeg and ffprobe
 * command-line tools. pick starts MainActivity, taps a home tool by id, and answers the content
 * picker with a generated file. It then starts EditVideoAct from the queued intent, or returns
 * null when no editor intent was queued. typeWatermark selects the text type and confirms it; the
 * editor's view model tracks selectedTask and a taskMap of queued edits. The main test renders the
 * result and inspects its streams, size, duration and a grey frame. The other two tests cover the
 * duration limits, and the login and wording checks on text watermarks.
 */
package com.quavibex.vadioutil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavibex.vadioutil.act.EditVideoAct
import com.quavibex.vadioutil.act.LoginAct
import com.quavibex.vadioutil.act.VideoFullAct
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.widget.ShuiyinView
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The video editor, opened from the home tools that pick a video. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server = Screens.server

    @Before
    fun storage() {
        Screens.grantStorage()
        // The session is cleared before each test, so the login test starts signed out and the
        // other tests sign in themselves.
        App.loginToken = null
        App.isLogin = false
    }



    /** A test picture with a tone, [seconds] long. */
    private fun video(seconds: Int, size: String = "320x240"): File = File(tmp.root, "in $seconds.mp4").also {
        // testsrc gives a moving pattern at 10 fps and sine gives a 440 Hz tone. -t caps both
        // inputs at the given number of seconds.
        Screens.run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=$size:rate=10", "-f", "lavfi", "-i", "sine=frequency=440",
            "-t", "$seconds", "-pix_fmt", "yuv420p", "-c:a", "aac", it.path)
    }

    /** Stream types, width, height and duration of a video. */
    private fun probe(f: File) = String(Screens.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height:format=duration",
        "-of", "default=nw=1", f.path)).lines().filter { it.isNotBlank() }

    private fun signIn(phone: String) =
        GeneralUtil.loginSuccess(LoginResponBean("", phone, server.loginToken(phone), phone, false, null), "phone")

    private fun tap(rv: RecyclerView, position: Int) {
        // Scrolling first makes the item's view holder exist even if it was off screen; the pump
        // lets the layout bind it.
        rv.scrollToPosition(position)
        Screens.pump()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screens.pump()
    }

    /** Debounced buttons take one tap per 500 ms. */
    private fun press(v: View) {
        // The sleep uses real time because the debounce reads the wall clock, which a looper pump
        // does not advance.
        Thread.sleep(510)
        v.performClick()
        Screens.pump()
    }

    /** The main screen, its home tool [id] tapped and the picker answered with [video]; the editor it opens, if any. */
    private fun pick(id: String, video: File): EditVideoAct? {
        val main = Screens.start(MainActivity::class.java)
        Screens.idle(10) { main.selfVM.userInfoLoaded }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().first()
        Screens.idle(10) { home.btmFuncsAdapter.data.isNotEmpty() }
        // An id that is not found gives -1, and the view holder lookup then fails the test.
        tap(home.selfVB.categoryList, home.btmFuncsAdapter.data.indexOfFirst { it.id == id })
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The picker result carries the generated file as a file URI.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        // The picker's own intent stays queued as well.
        val edit = generateSequence { shadowOf(main).nextStartedActivity }.toList().firstOrNull { it.component != null } ?: return null
        // The editor is started from the captured intent. The wait ends once the frame strip's
        // adapter has at least one item.
        return Screens.start(EditVideoAct::class.java, edit).also { editor -> Screens.idle(30) { editor.selfVB.rvFrames.adapter!!.itemCount > 0 } }
    }

    /** Picks the text watermark type and types [text] into it. */
    private fun typeWatermark(editor: EditVideoAct, text: String) {
        tap(editor.selfVB.rvShuiyinType, 0)
        editor.selfVB.etShuiyin.setText(text)
        // Two presses are needed: the first finishes text input and the second confirms the
        // watermark. press spaces them past the debounce.
        press(editor.selfVB.tvShuiyinFinish)
        press(editor.selfVB.viewShuiyinConfirm)
    }

    @Test
    fun textWatermarkMuteAndMirrorGiveTheEditedVideo() {
        signIn("13800000161")
        val src = video(3)
        val editor = pick("addwater", src)!!
        // After the addwater pick, selectedTask is 2. Once the watermark is confirmed it becomes
        // 1, and taskMap gains an entry.
        assertEquals(2, editor.selfVM.selectedTask.get())
        typeWatermark(editor, "WATERMARK")
        Screens.idle(10) { editor.selfVM.taskMap.isNotEmpty() }
        assertEquals(1, editor.selfVM.selectedTask.get())

        val funcs = editor.selfVB.rvFuncsOfVideo
        // Mute and mirror are looked up by id, so their positions in the function list do not
        // matter.
        tap(funcs, editor.funcsAdapter.data.indexOfFirst { it.id == "mute" })
        tap(funcs, editor.funcsAdapter.data.indexOfFirst { it.id == "mirror" })
        assertEquals(View.VISIBLE, editor.selfVB.rvMirrow.visibility)
        tap(editor.selfVB.rvMirrow, 0)
        press(editor.selfVB.ivMirrowFinish)
        // tvYulan leads to VideoFullAct, which receives the rendered file as VIDEO_PLAY_URL.
        press(editor.selfVB.tvYulan)
        Screens.idle(90) { shadowOf(editor).peekNextStartedActivity() != null }
        val full = shadowOf(editor).nextStartedActivity
        assertEquals(VideoFullAct::class.java.name, full.component!!.className)

        val out = File(full.getStringExtra("VIDEO_PLAY_URL")!!)
        val before = probe(src)
        val after = probe(out)
        // The first three probe lines belong to the video stream, and the source size must survive
        // the edits.
        assertEquals(listOf("codec_type=video", "width=320", "height=240"), after.take(3))
        // After muting there is no audio stream at all.
        assertTrue(after.none { it == "codec_type=audio" })
        // The durations must agree within 0.15 s; for example, 3.00 against 3.10 passes.
        assertEquals(before.last().substringAfter('=').toDouble(), after.last().substringAfter('=').toDouble(), 0.15)
        // The frame is the mirrored source with the watermark drawn on part of it.
        fun frame(f: File, vf: String) = ProcessBuilder("ffmpeg", "-v", "error", "-ss", "1", "-i", f.path, "-vf", vf, "-frames:v", "1",
            "-f", "rawvideo", "-pix_fmt", "gray", "-").start().inputStream.readBytes()
        val mirrored = frame(src, "hflip")
        val edited = frame(out, "null")
        // Bytes are masked with 255 because Kotlin bytes are signed. A pixel counts as changed
        // when its grey levels differ by more than 30.
        val changed = mirrored.indices.count { Math.abs((mirrored[it].toInt() and 255) - (edited[it].toInt() and 255)) > 30 }
        // At least 50 changed pixels show the watermark. At most a quarter of the frame, 19200 of
        // 76800, shows that the rest matches the mirrored source.
        assertTrue("changed $changed", changed in 50..mirrored.size / 4)
    }

    @Test
    fun videosOverTheLimitsAreRefusedAtPick() {
        // The 32x32 size keeps the long clips small. The spdf tool refuses 31 s and addwater
        // refuses 601 s, each with its own toast.
        assertNull(pick("spdf", video(31, "32x32")))
        assertEquals("视频倒放最大仅支持30秒内视频", ShadowToast.getTextOfLatestToast())
        assertNull(pick("addwater", video(601, "32x32")))
        assertEquals("暂不支持10分钟以上视频编辑", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textWatermarkNeedsLoginAndCleanText() {
        val editor = pick("addwater", video(2))!!
        tap(editor.selfVB.rvShuiyinType, 0)
        // Choosing the text type while signed out starts LoginAct and adds no watermark view.
        assertEquals(LoginAct::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertEquals(0, editor.selfVB.shuiyinContainer.childCount)

        signIn("13800000162")
        typeWatermark(editor, "全网最好的视频")
        Screens.idle(10) { ShadowToast.getTextOfLatestToast() == "水印包含敏感词，请重新输入" }
        assertEquals("水印包含敏感词，请重新输入", ShadowToast.getTextOfLatestToast())
        // After the rejection, selectedTask is 3 and taskMap stays empty. The ShuiyinView remains
        // in the container.
        assertEquals(3, editor.selfVM.selectedTask.get())
        assertTrue(editor.selfVM.taskMap.isEmpty())
        assertTrue(editor.selfVB.shuiyinContainer.getChildAt(0) is ShuiyinView)
    }
}
