// Stand-in for Aliyun's one-click login SDK: the token callback interface.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
