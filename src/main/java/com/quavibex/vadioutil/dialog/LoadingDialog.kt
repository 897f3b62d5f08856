/*
 * Centered loading indicator with no view wiring: setDimAmount(0f) leaves the screen behind it
 * undimmed, and setCancelable(true) lets back close it.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

class LoadingDialog : BaseDialog {
    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int {
        return R.layout.dialog_loading
    }

    override fun initViews() {
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setDimAmount(0f)
        }
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
