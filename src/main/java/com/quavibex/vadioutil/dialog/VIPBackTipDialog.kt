/*
 * Shows a centered prompt, 52dp narrower than the screen, where the user picks a payment type with
 * two check boxes and then either opens VIP or dismisses. Each button reports to listener before
 * closing the dialog.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

class VIPBackTipDialog(context: Context) : BaseDialog(context) {

    @JvmField var agreeCheckBox: CheckBox? = null
    @JvmField var optionCheckBox: CheckBox? = null

    var listener: OnVipActionListener? = null

    /**
     * Both views are resolved on first use, which happens in initViews.
     */
    private val dismissViewLazy by lazy { findViewById<View>(R.id.actionDismiss) }
    private val openVipViewLazy by lazy { findViewById<View>(R.id.actionOpenVip) }

    /**
     * Stays "wx" until a box is checked; unchecking never changes it, so it always holds the last
     * checked choice.
     */
    @JvmField var payType: String = "wx"

    interface OnVipActionListener {
        fun onPayTypeChanged(type: String)
        fun onDismissRequested()
    }

    override fun getLayoutId(): Int = R.layout.dialog_vip_pressback

    override fun initViews() {

        dismissViewLazy.setOnClickListener {
            listener?.onDismissRequested()
            dismiss()
        }
        openVipViewLazy.setOnClickListener {
            listener?.onPayTypeChanged(payType)
            dismiss()
        }

        optionCheckBox = findViewById(R.id.cbOptionType)
        agreeCheckBox = findViewById(R.id.agreementCheckBox)

        // The two boxes act as a radio pair: checking one unchecks the other, whose listener then
        // sees false and leaves payType alone.
        optionCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                agreeCheckBox?.isChecked = false
                payType = "wx"
            }
        }
        agreeCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                optionCheckBox?.isChecked = false
                payType = "alipay"
            }
        }
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.CENTER)
            attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(52f)
        }
        setCancelable(true)
    }
}
