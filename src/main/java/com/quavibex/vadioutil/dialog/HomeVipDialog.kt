package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

class HomeVipDialog(context: Context) : BaseDialog(context) {
    companion object {
        private const val DEFAULT_INT: Int = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_vip_coupon
    }

    /**
     * Both controls only close the dialog; nothing is reported back.
     */
    override fun initViews() {
        findViewById<View>(R.id.tvDismiss)!!.setOnClickListener {

            dismiss()
        }

        findViewById<View>(R.id.llBtn)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.CENTER)
        }
        // The back key closes it. Outside-touch behaviour follows the dialog theme.
        setCancelable(true)
    }
}
