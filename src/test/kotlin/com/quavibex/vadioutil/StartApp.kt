package com.quavibex.vadioutil

import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): the stand-in server, App, the launcher activity from the manifest, the first-launch
 * consent, then MainActivity; writes target/start/main.png and prints the texts on the screen.
 * Not a test (surefire runs it only by name): `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w390dp-h844dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        Screens.server
        val splash = Screens.launch()
        println("== ${splash.javaClass.simpleName}: ${Screens.texts(ShadowDialog.getLatestDialog()?.window?.decorView ?: splash.window.decorView)}")
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_agree)?.performClick()
        Screens.idle(3) { org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null }
        val main = Screens.next(splash) ?: error("the launcher did not open the main screen")
        Screens.idle(5) { Screens.texts(main.window.decorView).size > 8 }
        val png = File(System.getProperty("start.png", "target/start/main.png"))
        Screens.png(main, png)
        println("== ${main.javaClass.simpleName} (${png.path}):")
        Screens.texts(main.window.decorView).forEach { println("   $it") }
    }
}
