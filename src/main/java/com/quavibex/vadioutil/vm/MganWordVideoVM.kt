/*
 * Holds only data-bound state for checking a chosen video: picker label and path, extracted text,
 * progress flags, result messages and running counters. Nothing in this class changes them.
 */
package com.quavibex.vadioutil.vm

import android.text.Html
import android.text.Spanned
import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class MganWordVideoVM : BaseViewModel() {

    /**
     * Starts as the picker prompt, and nothing here replaces it.
     */
    @JvmField val selectLabel =  ObservableField("选择视频")
    val videoPath = ObservableField("")
    @JvmField val checkResult = ObservableField<Spanned>(Html.fromHtml("检测结果"))

    // 是否正在处理中
    val isLoading = ObservableField(false)
    // 视频提取的文案
    val sentenceText = ObservableField("")
    // 是否正在检查
    val isChecked = ObservableField(false)
    // 是否命中敏感词
    @JvmField val isSensitive =ObservableField(false)
    // 累计命中次数
    val hitCount = ObservableField(0)
    // 累计检测次数
    val detectCount = ObservableField(0)

    // 敏感词提示
    @JvmField val sensitiveMessage = ObservableField<Spanned>(Html.fromHtml("该视频存暂未发现敏感词"))
}
