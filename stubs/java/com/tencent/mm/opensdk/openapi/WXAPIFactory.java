// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk). WeChat is not installed on this
// device, so the API it makes hands no request on.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        // Context and appId are ignored, unlike the SDK.
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return false; }
            @Override public boolean sendReq(BaseReq req) { return false; }
        };
    }
}
