package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.LoginActVM

/**
 * After a successful bind, shows a toast and sets rememberLogin to true; the result string is not
 * used.
 */
class LoginBindSuccessCallback(private val vm: LoginActVM) : ( String? ) -> Unit {

    override fun invoke(result: String?) {
        showShortToastIfValid("绑定成功")
        vm.rememberLogin.set(true)
    }

}
