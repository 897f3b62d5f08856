/*
 * Drives the watermark camera screen with native graphics, so bitmaps hold real pixels that can be
 * compared. Before each test, external storage is mounted and the camera and media permissions are
 * granted. choose must run before shoot, because the overlay drawn into the saved photo is the one
 * the dialog confirmed. shoot takes a photo, then saves it and finds the one new SY-PHOTO- file in
 * DCIM. changed counts strongly differing pixels in the bottom-left corner, and this count is the
 * measure of whether an overlay was drawn.
 */
package com.quavibex.vadioutil

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.SuiyinCameraAct
import com.quavibex.vadioutil.act.VipAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import kotlin.math.abs

/** Watermark camera: take a photo, save it with the chosen template's overlay; the album is for VIP. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-hdpi")
class CameraTest {
    @Before
    fun permissions() {
        // Reading Screens.server here is for its side effect only; the value is discarded.
        Screens.server
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(Screens.app).grantPermissions(
            "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"
        )
    }


    /** A screen click; the screen acts on clicks at least 500 ms apart. */
    private fun click(v: View) {
        // The 550 ms sleep leaves a 50 ms margin over the 500 ms gap. The gap is measured on the
        // wall clock, so pumping the looper would not clear it.
        Thread.sleep(550)
        v.performClick()
        Screens.pump(300)
    }

    /**
     * listFiles gives null for a missing folder, and orEmpty turns that into an empty set, so the
     * first save still shows up as one new file.
     */
    private fun saved() = File(PathUtils.getExternalDcimPath()).listFiles { f -> f.name.startsWith("SY-PHOTO-") }.orEmpty().toSet()

    /** Takes a photo and saves it; returns (the camera's picture, the saved photo). */
    private fun shoot(act: SuiyinCameraAct): Pair<Bitmap, Bitmap> {
        // cityName carries the captured picture's path. It is cleared first so that the wait below
        // can only end once the take-photo click has written a fresh path.
        act.selfVM.cityName = ""
        click(act.selfVB.ivTackPhoto)
        Screens.idle(10) { act.selfVM.cityName.isNotEmpty() }
        val before = saved()
        click(act.selfVB.tvSavePhoto)
        // The set difference against the earlier snapshot isolates this save. single fails the
        // test if the save wrote no file or more than one.
        val file = (saved() - before).single()
        return BitmapFactory.decodeFile(act.selfVM.cityName) to BitmapFactory.decodeFile(file.path)
    }

    /** Pixels of the bottom-left w x h corner (where the overlay is put) that differ clearly between [a] and [b]. */
    private fun changed(a: Bitmap, b: Bitmap, w: Int, h: Int): Int {
        var n = 0
        // Rows run from height - h to the bottom edge, and columns from 0 to min(w, width). Both
        // bitmaps are read at the same coordinates.
        for (y in a.height - h until a.height) for (x in 0 until minOf(w, a.width)) {
            val p = a.getPixel(x, y)
            val q = b.getPixel(x, y)
            // This is the sum of per-channel absolute differences, out of a possible 765. For
            // example, a 40/30/25 shift sums to 95 and counts, while 30/30/30 sums to 90 and does
            // not.
            if (abs(Color.red(p) - Color.red(q)) + abs(Color.green(p) - Color.green(q)) + abs(Color.blue(p) - Color.blue(q)) > 90) n++
        }
        return n
    }

    /** Picks the template at [position] in the template dialog. */
    private fun choose(act: SuiyinCameraAct, position: Int) {
        click(act.selfVB.waterClick)
        // The dialog is taken right after the click, so it is the one this click opened.
        val dialog = ShadowDialog.getLatestDialog()
        Screens.pump(300)
        // The view holder at the position exists only after the dialog's list is laid out, which
        // the pump above allows.
        val types = dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSyTypes)!!
        types.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.btn_sure)!!.performClick()
        Screens.pump(300)
    }

    @Test
    fun photoSavedWithChosenTemplateOverlay() {
        val act = Screens.start(SuiyinCameraAct::class.java)
        // Both the overlay view and the weather info are awaited, because the first assertion
        // reads the weather text from the overlay.
        Screens.idle(10) { act.cameraView != null && act.selfVM.weatherInfo.get() != null }
        Screens.pump(300)
        choose(act, 0)
        val overlay = act.cameraView!!
        assertTrue(overlay.findViewById<TextView>(R.id.tv_weather).text.contains("晴 18℃"))
        val (photo, first) = shoot(act)
        assertEquals(photo.width to photo.height, first.width to first.height)
        // More than 500 strongly changed pixels within the overlay's footprint show that the
        // overlay was drawn into the saved photo.
        assertTrue(changed(photo, first, overlay.width, overlay.height) > 500)

        choose(act, 3)
        // The template at position 3 reports showType 4.
        assertEquals(4, act.cameraView!!.showType)
        click(act.selfVB.rvRePhoto)
        val (_, second) = shoot(act)
        // The compared region covers the larger of the two overlays, so a change anywhere either
        // template drew is counted.
        val h = maxOf(overlay.height, act.cameraView!!.height)
        // Two saved photos are compared here, so the difference comes from the template switch.
        assertTrue(changed(first, second, maxOf(overlay.width, act.cameraView!!.width), h) > 500)
    }

    @Test
    fun albumNeedsVip() {
        val act = Screens.start(SuiyinCameraAct::class.java)
        click(act.selfVB.albumCLick)
        // Tapping the album as a non-VIP user starts VipAct.
        assertEquals(VipAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }
}
