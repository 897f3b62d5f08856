/*
 * Callback that starts processVideoFile on the IO dispatcher for a path that passes isValidString.
 * Any other path is ignored.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.vm.EditVideoActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LaunchIfFileExists(
    private val vm: EditVideoActVM
) : (String) -> Unit {

    override fun invoke(path: String) {
        if (path.isValidString()) {
            // The job runs in GlobalScope, so no screen or view model scope cancels it.
            GlobalScope.launch(Dispatchers.IO) {
                processVideoFile(path, vm)
            }
        }
    }
}
