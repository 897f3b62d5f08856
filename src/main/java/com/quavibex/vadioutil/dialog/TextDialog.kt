/*
 * One dialog serves two modes, and the mode is whether textDialogListener is set when the dialog
 * starts.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

/**
 * A message with 取消/确定 (showWithListener: the listener hears which was pressed; the dialog then
 * closes) or with 确定 alone (showTip).
 */
class TextDialog(context: Context) : BaseDialog(context) {
    interface TextDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    @JvmField
    var textDialogListener: TextDialogListener? = null
    private var message: String = ""

    override fun getLayoutId(): Int = R.layout.dialog_text

    override fun initViews() {
        // Case 9 of PrimaryClickDispatcher and case 13 of SecondaryClickDispatcher handle the two
        // buttons.
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener(PrimaryClickDispatcher(this, 9))
        findViewById<View>(R.id.tv_confirm)!!.setOnClickListener(SecondaryClickDispatcher(this, 13))
    }

    override fun initData() {}

    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tv_content)!!.text = message
        // No listener hides 取消, which is how showTip gets a single button.
        findViewById<View>(R.id.tv_cancel)!!.visibility = if (textDialogListener == null) View.GONE else View.VISIBLE
    }

    fun showTip(text: String) {
        message = text
        // Clears any listener left from an earlier showWithListener, which would otherwise bring
        // 取消 back.
        textDialogListener = null
        show()
    }

    fun showWithListener(message: String, listener: TextDialogListener) {
        // Set before show(), because onStart reads both the message and the listener when the
        // dialog appears.
        this.message = message
        textDialogListener = listener
        show()
    }
}
