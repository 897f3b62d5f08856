/*
 * Error callback that ignores the exception itself and passes its SettingActVM to the static
 * SettingActVM.onRequestFailed.
 */
package app.coroutines

import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.vm.SettingActVM

class SettingErrorHandler(private val vm: SettingActVM) : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
        SettingActVM.onRequestFailed(vm)
    }
}
