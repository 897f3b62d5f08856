/*
 * Bottom sheet offering two actions for an audio file whose path the caller puts in filePath
 * before showing. One action copies the file into the device music folder under a timestamped .mp3
 * name, and the other hands it to GeneralUtil.shareFileToWx. The list is an ExportItemAdapter over
 * two fixed ExportBean rows, and the click handler dispatches on each row's text, so the labels in
 * the list and in the when branches must match exactly.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.ExportItemAdapter
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.beans.ExportBean
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.util.GeneralUtil
import java.io.File

class AudioSSDialog(context: Context) : BaseDialog(context) {

    private val rvExport by lazy { findViewById<RecyclerView>(R.id.rvExport) }
    private val exportAdapter = ExportItemAdapter(arrayListOf(ExportBean(R.mipmap.ic_leads_save, "保存到本地"), ExportBean(R.mipmap.icon_wechat_round, "导出至微信")))
    private val dismissTV by lazy { findViewById<TextView>(R.id.dismissTV) }
    /**
     * Multiplied by GeneralUtil.getScreentPointOfApp() to give the container height in pixels, for
     * example 220 with a factor of 3 gives 660 px; it is read once in initViews, so set it before
     * the views are built.
     */
    var maxHeightPercent = 220
    var filePath = ""

    override fun getLayoutId() = R.layout.dialog_export

    override fun initViews() {
        rvExport?.setupRecycler(exportAdapter)
        findViewById<View>(R.id.container)!!.layoutParams.height =
            (GeneralUtil.getScreentPointOfApp() * maxHeightPercent).toInt()
        exportAdapter.setOnItemClickListener { adapter, view, position ->
            when (exportAdapter.getItem(position).text) {
                "保存到本地" -> {
                    if (File(filePath).exists()) {
                        // The name is the prefix plus the current epoch milliseconds, for example
                        // 文字转语音-123456.mp3; if the copy fails no toast appears, but the dialog
                        // still closes below.
                        val path = "文字转语音-" + TimeUtils.getNowMills().toString() + ".mp3"
                        if (FileUtils.copy(
                                filePath, PathUtils.getExternalMusicPath() + "/" + path
                            )
                        ) {
                            showLongToastIfValid("保存成功，文件在手机Music目录下" + path)
                        }
                    } else {
                        showShortToastIfValid("没发现可以保存的音频哦")
                    }
                    dismiss()
                }

                "导出至微信" -> {
                    GeneralUtil.shareFileToWx(filePath, context)
                    dismiss()
                }

            }
        }
        dismissTV!!.setOnClickListener { dismiss() }
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // Spans the full screen width at the bottom; the height was fixed separately in
            // initViews.
            it.attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }
}
