/*
 * Dialog base using BaseDialogStyle: onCreate sets the subclass layout, then runs initViews and
 * then initData, so views exist before data fills them.
 */
package com.quavibex.vadioutil.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavibex.vadioutil.R

abstract class BaseDialog(context: Context):Dialog(context,R.style.BaseDialogStyle),
    DefaultLifecycleObserver {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
        initData()
    }
    abstract fun initViews()
    abstract fun getLayoutId(): Int
    abstract fun initData()
    /**
     * Final so subclasses cannot skip it; once registered as an observer, the dialog dismisses
     * itself when the owner is destroyed.
     */
    final override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        dismiss()
    }
}
