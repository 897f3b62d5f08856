/*
 * Shared helpers for the Robolectric tests: a lazily started test server whose base URL is
 * published as a system property, storage and permission setup, and the ways screens are started
 * and waited on. start builds an activity through setup and idles it, next follows the intent
 * another activity started, and idle or pump run the main looper while background threads finish.
 * texts and png read a screen back as strings or as an image.
 */
package com.quavibex.vadioutil

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** What the tests and the start command share: the stand-in server, starting screens as Android would, reading them. */
object Screens {
    val server: StubServer by lazy {
        // Starts only on first access; the base URL goes into vadioutil.baseUrl at that moment,
        // which is why a test touches server early.
        StubServer.start(0).also { System.setProperty("vadioutil.baseUrl", it.baseUrl) }
    }

    val app: App get() = RuntimeEnvironment.getApplication() as App

    /** External storage mounted and the media permissions (and [extra] ones) granted, as a user allows them. */
    fun grantStorage(vararg extra: String) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, *extra)
    }

    /** Lets [ms] of main-looper time pass, running what is posted or delayed in it. */
    fun pump(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs a Debian tool (ffmpeg, espeak-ng, ...) and returns its standard output; it must exit with 0. */
    fun run(vararg cmd: String): ByteArray {
        val p = ProcessBuilder(*cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        // The output is read to the end before waitFor, so a full pipe cannot block the tool; a
        // nonzero exit fails with the command line as the message.
        return p.inputStream.readBytes().also { assertEquals(cmd.joinToString(" "), 0, p.waitFor()) }
    }

    /**
     * Holds the App for which EventBus was last reset; the identity check makes the reset happen
     * once per application instance.
     */
    private var busOwner: App? = null

    /** Starts [intent]'s activity through its whole lifecycle up to resumed and visible. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        // A new test (new App) gets a new EventBus: the old one's main-thread poster stalls for good when the last
        // test ended with its message still queued on the looper that Robolectric then reset.
        if (busOwner !== app) {
            busOwner = app
            // Clearing EventBus's private defaultInstance field makes the next getDefault() build
            // a fresh bus.
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        }
        // setup() runs create, start, post-create, resume and visible; the idle after it runs work
        // posted during those steps.
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** The launcher activity, taken from the manifest. */
    fun launch(): Activity {
        // Uses the manifest's launch intent, so the activity starts as the launcher would start
        // it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Follows the next activity that [from] started, if any. */
    fun next(from: Activity): Activity? {
        // Returns null when nothing was started; reading the intent also removes it from the
        // started list, so each call follows a different start.
        val intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Runs the main looper and waits for background work (network, ffmpeg) until [done] or [seconds] pass. */
    fun idle(seconds: Int = 0, done: () -> Boolean = { false }) {
        // With seconds at 0, end is already past: the loop idles once, checks done once and
        // returns after a last idle.
        val end = System.currentTimeMillis() + seconds * 1000L
        do {
            // Background threads post their results to the main looper, so it is drained on each
            // pass before done is checked.
            ShadowLooper.idleMainLooper()
            if (done()) return
            // The 50 ms real sleeps let background threads progress; idle(10) polls about 200
            // times.
            if (seconds > 0) Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        // After a timeout the looper is drained once more, and the caller's own assertion reports
        // the failure.
        ShadowLooper.idleMainLooper()
    }

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden view cuts off its whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [activity]'s window into a PNG file. */
    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Lay the window out again first: views filled since the last frame have no size yet.
        repeat(3) {
            // Measures at the window's current size with EXACTLY specs, so the layout fills the
            // whole window.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, root.width, root.height)
            ShadowLooper.idleMainLooper()
        }
        // Keeps the size at least 1x1, because Bitmap.createBitmap rejects a zero width or height,
        // which a window that was never laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
