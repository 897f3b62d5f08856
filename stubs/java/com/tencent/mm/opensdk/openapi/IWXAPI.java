// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk): sendReq answers false when the request is
// not handed to WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
