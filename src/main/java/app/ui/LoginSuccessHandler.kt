/*
 * Success callback for login: it hands the bean and login type to GeneralUtil, then reports an
 * event.
 */
package app.ui

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.LoginResponBean
import com.quavibex.vadioutil.util.GeneralUtil
import kotlin.jvm.internal.Ref

class LoginSuccessHandler(
    private val finalType: Ref.ObjectRef<String>,
        private val viewModel: BaseViewModel,
) : (LoginResponBean?) -> Unit {

    override fun invoke(bean: LoginResponBean?) {
        // finalType.element is read at call time, so the latest assigned value is used.
        GeneralUtil.loginSuccess(bean,finalType.element)

        // A null bean sends a null user id.
        viewModel.reportEvent(3, bean?.user_id, null)
    }
}
