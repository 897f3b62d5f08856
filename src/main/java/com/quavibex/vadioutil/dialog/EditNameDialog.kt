/*
 * Centered dialog for entering a new file name. It pre-fills the field with defaultName and
 * rejects any text containing a space with a toast. Otherwise it passes the text to
 * confirmListener and closes; cancel just closes.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil

/**
 * 模块：文件重命名
 */

class EditNameDialog(context: Context) : BaseDialog(context), View.OnClickListener {
    lateinit var etContent: EditText
    /**
     * Copied into the field only in initViews, so set it before the view is built; later changes
     * do not reach the field.
     */
    var defaultName = ""
    var confirmListener: OnConfirmListener? = null

    override fun getLayoutId() = R.layout.dialog_edit_name

    override fun initViews() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        etContent = findViewById(R.id.et_content)
        etContent.setText(defaultName)
        etContent.requestFocus()
    }

    override fun initData() {
        val window = window
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.attributes.width =
                (ScreenUtils.getScreenWidth() - GeneralUtil.getScreentPointOfApp() * 40).toInt()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> dismiss()
            R.id.tvConfirm -> {
                // Only the plain space character is checked; an empty name passes and is handed to
                // the listener.
                if (etContent.text.toString().contains(" ")) {
                    showShortToastIfValid("文件名不能包含空格")
                } else {
                    confirmListener?.onConfirm(etContent.text.toString())
                    dismiss()
                }
            }
        }
    }

    interface OnConfirmListener {
        fun onConfirm(name: String)
    }
}
