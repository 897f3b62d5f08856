/*
 * Bottom sheet, constructed only from a MultiCutAct, that asks how a video should be split. The
 * by-shot option closes the dialog and then calls splitListener.splitByLens(null). The cancel and
 * by-count views are handed to dispatcher objects together with this dialog and a numeric code.
 */
package com.quavibex.vadioutil.dialog

import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.event.SplitListener

class CutJTorTmDialog(context: MultiCutAct) : BaseDialog(context) {
    @JvmField var splitListener: SplitListener? = null

    override fun getLayoutId() = R.layout.dialog_jtortm

    override fun initViews() {
        findViewById<View>(R.id.cancel)?.setOnClickListener(SecondaryClickDispatcher(this, 5))

        // Dismisses before calling back: splitting by shot (scene detection).
        findViewById<View>(R.id.tvBySpace).setOnClickListener {
            dismiss()
            splitListener?.splitByLens(null)
        }

        findViewById<View>(R.id.tvByCount)?.setOnClickListener(PrimaryClickDispatcher(this, 3))
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
