/*
 * A BaseDialog whose message depends on vipState, which is read when the dialog starts.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.callback.SecondaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

/**
 * Offers VIP when a feature's free part is used up; vipState 3 = the text-to-speech preview (first 300 characters) ended.
 * 立即开通 hands on to [listener], 以后再说 closes.
 */
class OpenVipDialog(context: Context) : BaseDialog(context) {
    /**
     * Read in onStart, so set it before show(); any value other than 3 gives the general VIP
     * message.
     */
    var vipState = 0
    var listener: OpenVipListener? = null

    interface OpenVipListener {
        fun onOpenVip()
    }

    override fun getLayoutId(): Int = R.layout.dialog_open_vip

    override fun initViews() {
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(SecondaryClickDispatcher(this, 7))
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener {
            // Closes before calling the listener, so the dialog is gone whatever the listener
            // does; with no listener set the tap only closes.
            dismiss()
            listener?.onOpenVip()
        }
    }

    override fun initData() {}

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tv_content)!!.text =
            if (vipState == 3) "非会员只能试听前300字，开通会员即可转换全部文字并保存音频" else "开通会员，解锁全部功能"
    }
}
