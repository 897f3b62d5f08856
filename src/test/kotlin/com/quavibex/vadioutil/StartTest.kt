/*
 * Checks the first run and the basic wiring. Consent on the launcher leads to MainActivity, whose
 * four bottom tabs each bring up their own fragment. The home grid's tool names must match, in
 * order, the other_tools entries of the server's tools.json resource. A request made with no user
 * signed in must hand the server's error code to launchRequest's error handler, not its success
 * handler.
 */
package com.quavibex.vadioutil

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.frm.CourseFM
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.MyFM
import com.quavibex.vadioutil.frm.VipFM
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.net.apiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.InputStreamReader

/** The start as a user starts the app, the home grid from the server, errors reaching their handler. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = Screens.server

    @Test
    fun launcherConsentMainScreenAndItsFourTabs() {
        val splash = Screens.launch()
        // The !! fails the test if no consent dialog shows on a first launch.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_agree).performClick()
        // 2000 ms of looper time passes the splash screen's delay, so the main screen has been
        // started.
        Screens.pump(2000)
        val main = Screens.next(splash) as MainActivity
        val tabs = main.findViewById<RecyclerView>(R.id.rlTabs)
        // Tab positions 0 to 3 must show these fragments in this order.
        listOf(HomeFM::class.java, CourseFM::class.java, VipFM::class.java, MyFM::class.java).forEachIndexed { i, cls ->
            tabs.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            Screens.idle()
            // single fails when no fragment or more than one is resumed, so switching tabs must
            // pause the previous one.
            val shown = main.supportFragmentManager.fragments.single { it.isResumed }
            assertTrue("tab $i shows ${shown.javaClass.simpleName}", cls.isInstance(shown))
        }
    }

    @Test
    fun homeGridShowsTheToolsOfTheServersDataFile() {
        // Reads the same resource the server uses, so the expected names follow any edit of
        // tools.json.
        val data = JsonParser.parseReader(JsonReader(InputStreamReader(StubServer::class.java.getResourceAsStream("/stubserver/tools.json")!!)))
        val names = data.asJsonObject["other_tools"].asJsonArray.map { it.asJsonObject["name"].asString }
        val main = Screens.start(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFM>().single()
        Screens.idle(10) { home.btmFuncsAdapter.data.isNotEmpty() }
        // Comparing whole lists checks order and count, not only membership.
        assertEquals(names, home.btmFuncsAdapter.data.map { it.name })
        Screens.pump(500)
        // After layout, every name must also appear as text on the screen.
        assertTrue(Screens.texts(home.requireView()).containsAll(names))
    }

    @Test
    fun anErrorCodeReachesTheCallersErrorHandler() {
        var error: AppException? = null
        // The arguments are the call, the success handler and the error handler; with no one
        // signed in, success fails the test.
        BaseViewModel().launchRequest({ apiService.getUserInfo() }, { fail("no user is signed in") }, { error = it })
        // The request completes asynchronously, so the test waits for the error handler to run.
        Screens.idle(10) { error != null }
        assertEquals(4003, error!!.errCode)
    }
}
