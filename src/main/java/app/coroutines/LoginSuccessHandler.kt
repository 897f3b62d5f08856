package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.LoginActVM

class LoginSuccessHandler(
    private val vm: LoginActVM
) : (LoginResponBean?) -> Unit {

    override fun invoke(res: LoginResponBean?) {
        // loginSuccess runs before App.isLogin is read; a null response reports a null user
        // id.
        GeneralUtil.loginSuccess(res, "phone_auth")
        vm.loginState.set(App.isLogin)
        vm.reportEvent(3, res?.user_id, null)
    }
}
