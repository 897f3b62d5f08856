package app.coroutines

import com.quavibex.vadioutil.beans.LoginResponseCodeBean

/**
 * Callback that ignores the login code response, even when it is null.
 */
object LoginCodeNoopCallback : ( LoginResponseCodeBean? ) -> Unit {

    override fun invoke(bean: LoginResponseCodeBean?) = Unit
}
