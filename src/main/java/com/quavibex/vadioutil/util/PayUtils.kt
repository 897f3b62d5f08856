package com.quavibex.vadioutil.util

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.quavibex.vadioutil.beans.PayBackBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.concurrent.thread

/**
 * Pays a server order (the PayBackBean JSON of api/pay/member or api/video/pay) with WeChat ("wx")
 * or Alipay (any other type); the outcome reaches the callback on the main thread.
 */
class PayUtils(private val activity: Activity) {

    interface IPayUtilCallback {
        fun onPaySuccess()
        fun onPayFailure()
    }

    private var callback: IPayUtilCallback? = null

    fun setIPayUtilCallback(callback: IPayUtilCallback) {
        this.callback = callback
    }

    fun payMoney(json: String, payType: String?) {
        val order = GsonUtils.fromJson(json, PayBackBean::class.java)
        if (payType == "wx") {
            val api = WXAPIFactory.createWXAPI(activity, order.appid)
            api.registerApp(order.appid)
            val req = PayReq().apply {
                appId = order.appid
                partnerId = order.partnerid.toString()
                prepayId = order.prepayid
                packageValue = "Sign=WXPay"
                nonceStr = order.noncestr
                timeStamp = order.timestamp.toString()
                sign = order.sign
            }
            // false: WeChat did not take the request (not installed), so nothing was paid.
            if (!api.sendReq(req)) finish(false)
        } else {
            // payV2 blocks until Alipay answers; "9000" is the only paid status.
            thread {
                val status = PayTask(activity).payV2(order.alipay, true)["resultStatus"]
                activity.runOnUiThread { finish(status == "9000") }
            }
        }
    }

    private fun finish(paid: Boolean) {
        if (paid) {
            callback?.onPaySuccess()
        } else {
            showShortToastIfValid("支付未完成")
            callback?.onPayFailure()
        }
    }
}
