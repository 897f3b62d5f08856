/*
 * A dialog built from shared listeners. The link field and the two check boxes are kept in public
 * @JvmField fields that those listener classes, which receive this dialog, can reach.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.callback.PrimaryClickDispatcher
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.event.SplitListener
import listeners.BaseDialogCheckListener
import listeners.SplitByUrlCheckListener
import listeners.SplitByUrlClickListener

/**
 * A share link for a group, split by shot ([splitType] 1) or by time (2): 确定 hands the link to
 * [splitListener] (PrimaryClickDispatcher case 8).
 */
class SplitByUrlDialog(context: Context) : BaseDialog(context) {
    @JvmField var splitListener: SplitListener? = null
    /**
     * Starts at 1, split by shot.
     */
    @JvmField var splitType = 1
    @JvmField var editText: EditText? = null
    @JvmField var firstCheckBox: CheckBox? = null
    @JvmField var secondCheckBox: CheckBox? = null

    override fun getLayoutId() = R.layout.dialog_split_by_url

    override fun initViews() {
        editText = findViewById(R.id.etSplitUrl)
        // apply attaches the listener and returns the box, so the field holds it ready; a missing
        // id leaves the field null with no listener set.
        firstCheckBox = findViewById<CheckBox>(R.id.cbSplitByLens)?.apply { setOnCheckedChangeListener(SplitByUrlCheckListener(this@SplitByUrlDialog)) }
        secondCheckBox = findViewById<CheckBox>(R.id.cbSplitByTime)?.apply { setOnCheckedChangeListener(BaseDialogCheckListener(this@SplitByUrlDialog, 0)) }
        // The 0 and 1 pick the close and paste branches of SplitByUrlClickListener.
        findViewById<View>(R.id.tvSplitClose)?.setOnClickListener(SplitByUrlClickListener(this, 0))
        findViewById<View>(R.id.tvSplitPaste)?.setOnClickListener(SplitByUrlClickListener(this, 1))
        findViewById<View>(R.id.tvSplitConfirm)?.setOnClickListener(PrimaryClickDispatcher(this, 8))
    }

    override fun initData() {}
}
