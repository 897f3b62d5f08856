// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk): an app payment request, fields as signed by
// the merchant server.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;
}
