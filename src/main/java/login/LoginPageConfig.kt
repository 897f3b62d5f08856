/*
 * Starts the carrier one-click flow and reacts to its token callbacks; only a failure has an
 * effect, switching to the SMS login.
 */
package login

import android.content.Context
import app.callback.PrimaryClickDispatcher
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.quavibex.vadioutil.App

/**
 * The one-click (carrier number) sign-in page. Without a token from the gateway it falls through to
 * LoginAct, the phone + SMS code login, as the page's "other phone number" button does.
 */
class LoginPageConfig(@JvmField val context: Context) : TokenResultListener {
    @JvmField
    val authHelper: PhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, this)

    fun show() {
        App.instance.authHelper = authHelper
        // 5000 is the timeout handed to the token request.
        authHelper.getLoginToken(context, 5000)
    }

    /** The stand-in server has no one-click login, so a gateway token is not exchanged. */
    override fun onTokenSuccess(result: String) {}

    override fun onTokenFailed(result: String) {
        // The shared helper reference is dropped before the page switches.
        App.instance.authHelper = null
        PrimaryClickDispatcher(this, 1).onClick(null)
    }
}
