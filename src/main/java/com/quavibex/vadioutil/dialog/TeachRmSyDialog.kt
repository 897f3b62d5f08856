/*
 * A one-button guide dialog that records it has been shown.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.View
import app.callback.SecondaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.util.SPUtil

/**
 * First-use guide of the watermark eraser; once shown it is not shown again (SPUtil noSyDialog).
 */
class TeachRmSyDialog(context: Context) : BaseDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_rm_sy

    override fun initViews() {
        findViewById<View>(R.id.tvIKnown)!!.setOnClickListener(SecondaryClickDispatcher(this, 12))
    }

    override fun initData() {
        // Written in initData rather than on the tvIKnown tap, so the flag does not wait for the
        // user to dismiss the dialog.
        SPUtil.putNoSyDialog(true)
    }
}
