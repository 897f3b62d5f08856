/*
 * A small action sheet that forwards clip actions to the SplitListener set on it.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.View
import app.callback.PrimaryClickDispatcher
import app.callback.SecondaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.event.SplitListener

/**
 * One clip of a group: 播放 -> [splitListener].splitByLens (full-screen play), 删除 -> splitByTime (removes it from
 * its group, PrimaryClickDispatcher case 6), 取消 closes (SecondaryClickDispatcher case 9).
 */
class PreDVideoDialog(context: Context) : BaseDialog(context) {
    @JvmField var splitListener: SplitListener? = null

    override fun getLayoutId() = R.layout.dialog_pre_video

    override fun initViews() {
        // Views are looked up with ?., so a layout without one of these ids simply loses that
        // action.
        findViewById<View>(R.id.tvPrePlay)?.setOnClickListener {
            // The listener is told before the dialog closes; with no listener set, 播放 only closes.
            splitListener?.splitByLens(null)
            dismiss()
        }
        findViewById<View>(R.id.tvPreDelete)?.setOnClickListener(PrimaryClickDispatcher(this, 6))
        findViewById<View>(R.id.tvPreCancel)?.setOnClickListener(SecondaryClickDispatcher(this, 9))
    }

    override fun initData() {}
}
