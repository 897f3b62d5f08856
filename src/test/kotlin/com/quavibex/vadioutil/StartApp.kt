/*
 * Renders with native graphics on a 390x844 dp xxhdpi screen, so the saved PNG holds real pixels.
 * The texts of each step's screen go to standard output, and the run fails with a message if the
 * main screen never opens.
 */
package com.quavibex.vadioutil

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
        // Read only for its side effect, so the server is up before the launcher makes its first
        // request.
        Screens.server
        val splash = Screens.launch()
        // Prints the consent dialog's texts when one is showing, otherwise the splash screen's.
        println("== ${splash.javaClass.simpleName}: ${Screens.texts(ShadowDialog.getLatestDialog()?.window?.decorView ?: splash.window.decorView)}")
        // The ?. chain makes this do nothing when no consent dialog is showing.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_agree)?.performClick()
        // The splash screen waits 1.5 s (on the looper clock) before it opens the main screen.
        Screens.pump(2000)
        // error() throws IllegalStateException, which ends the run with this message.
        val main = Screens.next(splash) ?: error("the launcher did not open the main screen")
        // More than eight texts is taken as the sign that the main screen has filled in.
        Screens.idle(10) { Screens.texts(main.window.decorView).size > 8 }
        // The home tiles show only their cover, which Glide fetches from the server.
        val tiles = main.findViewById<ViewGroup>(R.id.tvTopFuncs)
        // Every tile needs a cover drawable; an empty grid keeps this waiting until the limit runs
        // out.
        Screens.idle(20) { tiles.childCount > 0 && (0 until tiles.childCount).all { tiles.getChildAt(it).findViewById<ImageView>(R.id.ivCover).drawable != null } }
        Screens.pump(500)
        // The start.png system property overrides the output path.
        val png = File(System.getProperty("start.png", "target/start/main.png"))
        Screens.png(main, png)
        println("== ${main.javaClass.simpleName} (${png.path}):")
        Screens.texts(main.window.decorView).forEach { println("   $it") }
    }
}
