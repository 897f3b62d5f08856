/*
 * Centered coupon dialog whose two buttons are handed to PrimaryClickDispatcher and
 * SecondaryClickDispatcher together with this dialog and a numeric code. Back closes it because it
 * is cancelable.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher

class HomeVipDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_home_vip_coupon
    }

    /**
     * "暂不需要" closes the dialog; "立即开通" opens the VIP page.
     */
    override fun initViews() {
        findViewById<View>(R.id.tvDismiss)!!.setOnClickListener(PrimaryClickDispatcher(this, 4))
        findViewById<View>(R.id.llBtn)!!.setOnClickListener(SecondaryClickDispatcher(this, 6))
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.CENTER)
        }
        setCancelable(true)
    }
}
