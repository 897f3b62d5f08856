/*
 * String callback that ignores its argument and calls SettingActVM.onUnregistSuccess with vm.
 */
package app.coroutines

import com.quavibex.vadioutil.vm.SettingActVM

class SettingUpdateHandler(
    private val vm: SettingActVM,
) : (String) -> Unit {
    override fun invoke(s: String) {
        SettingActVM.onUnregistSuccess(vm)
    }
}
