// Stand-in for Aliyun's one-click phone-number login SDK (PhoneNumberAuthHelper): no carrier
// gateway is reachable here, so no login page is ever shown and every token request fails; the app
// then signs in by SMS code instead.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {
    private TokenResultListener listener;

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper helper = new PhoneNumberAuthHelper();
        helper.listener = listener;
        return helper;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Asks the carrier gateway for a login token: there is none, so the listener hears onTokenFailed. */
    public void getLoginToken(Context context, int timeout) {
        if (listener != null) listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no carrier gateway\"}");
    }

    /** Closes the one-click login page; there is none, so nothing happens. */
    public void quitLoginPage() {
    }
}
