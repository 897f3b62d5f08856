/*
 * Centered prompt with two text views that both close the dialog before notifying
 * onAgreementListener: the view bound to tvPrivacy calls onAgree, and the view bound to
 * tvAgreement calls onDisagree. Back closes it without calling either.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

class LoginYSZCDialog(context: Context) : BaseDialog(context) {
    var tvPrivacy: TextView? = null
    var tvAgreement: TextView? = null
    var onAgreementListener: OnAgreementListener? = null

    override fun getLayoutId() = R.layout.dialog_login_tip

    override fun initViews() {
        tvPrivacy = findViewById(R.id.tvPrivacy)
        tvAgreement = findViewById(R.id.tvAgreement)
        tvPrivacy?.setOnClickListener {
            dismiss()
            onAgreementListener?.onAgree()
        }
        tvAgreement?.setOnClickListener {
            dismiss()
            onAgreementListener?.onDisagree()
        }
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.CENTER)
        }
        setCancelable(true)
    }

    interface OnAgreementListener {
        fun onAgree()
        fun onDisagree()
    }
}
