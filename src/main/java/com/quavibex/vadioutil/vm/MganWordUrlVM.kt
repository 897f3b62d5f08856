/*
 * Holds only data-bound state for checking content reached through a link: input, error text,
 * progress flags, extracted text, result messages and running counters. The class has no methods,
 * so all changes come from outside.
 */
package com.quavibex.vadioutil.vm

import android.text.Html
import android.text.Spanned
import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class MganWordUrlVM : BaseViewModel(){
    // 下载结果文件名称
    val fileName = "mganVideo.mp4"
    // url
    @JvmField val urlInput = ObservableField("")
    val urlResult = ObservableField("")
    val urlError = ObservableField("")

    // 是否正在处理中
    val isLoading = ObservableField(false)
    val isChecked = ObservableField(false)
    // 是否包含敏感词
    @JvmField val isSensitive = ObservableField(false)
    // url提取的文案
    val urlText = ObservableField("")
    // 检测结果
    @JvmField val checkMessage = ObservableField<Spanned>(Html.fromHtml("检测结果"))
    // 累计命中次数
    val hitCount = ObservableField(0)
    // 累计检测次数
    val detectCount = ObservableField(0)
    // 敏感词提示
    @JvmField val sensitiveMessage = ObservableField<Spanned>(Html.fromHtml("该视频存暂未发现敏感词"))
}
