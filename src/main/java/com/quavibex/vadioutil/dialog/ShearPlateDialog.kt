/*
 * A dialog that shows the clipboard text and, on 粘贴, passes it back through ShearListener.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import app.callback.SecondaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

/**
 * Offers a link found on the clipboard: 粘贴 hands [plateText] to [shearListener], 关闭 only closes.
 */
class ShearPlateDialog(context: Context) : BaseDialog(context) {
    interface ShearListener {
        fun onShear(pastInfo: String)
    }

    @JvmField
    var shearListener: ShearListener? = null

    /** The clipboard text, shown and pasted. */
    var plateText = ""

    /** The links matched in it; once set the screens stop offering the clipboard. */
    var content = ""

    override fun getLayoutId(): Int = R.layout.dialog_share_plate

    override fun initViews() {
        // Case 10 of the shared SecondaryClickDispatcher handles 关闭.
        findViewById<View>(R.id.tvClose)!!.setOnClickListener(SecondaryClickDispatcher(this, 10))
        findViewById<View>(R.id.tvPast)!!.setOnClickListener {
            // Reads plateText at tap time, so the text pasted is the one set before this show; the
            // listener runs before the dialog closes.
            shearListener?.onShear(plateText)
            dismiss()
        }
    }

    override fun initData() {}

    override fun onStart() {
        super.onStart()
        // Refreshed on every start, so a reused dialog shows the latest plateText.
        findViewById<TextView>(R.id.tvContentPast)!!.text = plateText
    }
}
