package com.quavibex.vadioutil.util

import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

object Tos {
    fun showToastShort(msg: CharSequence?) = show(msg, Toast.LENGTH_SHORT)

    fun showToastLong(msg: CharSequence?) = show(msg, Toast.LENGTH_LONG)

    private fun show(msg: CharSequence?, duration: Int) =
        ThreadUtils.runOnUiThread { Toast.makeText(Utils.getApp(), msg, duration).show() }
}
