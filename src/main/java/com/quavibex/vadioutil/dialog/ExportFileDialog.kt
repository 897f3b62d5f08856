/*
 * Bottom sheet that exports the text held in textContent, either as a TXT file via
 * GeneralUtil.createTxt or as a file shared through GeneralUtil.shareFileToWx. It reuses the
 * dialog_export layout and ExportItemAdapter and dispatches clicks on each row's label. A branch
 * therefore runs only when its label matches a row in the adapter list.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.ExportItemAdapter
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.beans.ExportBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.util.GeneralUtil

/**
 * 模块：分享或导出文件
 */

class ExportFileDialog(context: Context) : BaseDialog(context) {

    private val rvExport by lazy { findViewById<RecyclerView>(R.id.rvExport) }
    private val exportAdapter = ExportItemAdapter(
        arrayListOf(
            ExportBean(R.mipmap.icon_txt, "导出TXT"),
            ExportBean(R.mipmap.icon_wechat_round, "导出至微信")
        )
    )
    private val dismissTV by lazy { findViewById<TextView>(R.id.dismissTV) }
    var textContent: String = ""
    /**
     * Multiplied by GeneralUtil.getScreentPointOfApp() once in initViews to size the container,
     * for example 220 with a factor of 3 gives 660 px.
     */
    var maxHeightPercent = 220

    override fun getLayoutId(): Int {
        return R.layout.dialog_export
    }

    override fun initViews() {
        rvExport?.setupRecycler(exportAdapter)
        findViewById<View>(R.id.container).layoutParams.height =
            (GeneralUtil.getScreentPointOfApp() * maxHeightPercent).toInt()
        exportAdapter.setOnItemClickListener { adapter, view, position ->
            when (exportAdapter.getItem(position).text) {
                "导出Word" -> {

                }

                "导出PDF" -> {

                }

                "导出TXT" -> {
                    // When nothing was set, a toast is shown instead of writing a file; the dialog
                    // closes either way.
                    if (TextUtils.isEmpty(textContent)) {
                        showShortToastIfValid("未识别到内容")
                    } else {
                        GeneralUtil.createTxt(textContent, true)
                    }
                    dismiss()
                }

                "导出至微信" -> {
                    if (TextUtils.isEmpty(textContent)) {
                        showShortToastIfValid("未识别到内容")
                    } else {
                        // Here createTxt is called with false and its return value is used as the
                        // path to share, whereas the TXT branch passes true and ignores the
                        // result.
                        GeneralUtil.shareFileToWx(GeneralUtil.createTxt(textContent, false), context)
                    }
                    dismiss()
                }
            }
        }
        dismissTV.setOnClickListener { dismiss() }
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
