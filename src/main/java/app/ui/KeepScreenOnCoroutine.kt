/*
 * Adds or clears the activity window's keep-screen-on flag, depending on the Boolean fixed at
 * construction, each time run is called.
 */
package app.ui

import android.view.WindowManager
import com.quavibex.vadioutil.base.BaseActivity

class KeepScreenOnCoroutine(
    private val keepLight: Boolean,
    private val activity: BaseActivity,
) {

    fun run() {
        if (keepLight){
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }else{
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}
