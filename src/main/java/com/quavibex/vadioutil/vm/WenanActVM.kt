/*
 * Holds three bound values: the typed text, its count and the requirement text. Each starts null,
 * and nothing here updates them.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class WenanActVM : BaseViewModel(){
    // 输入内容
    @JvmField val textInput = ObservableField<String>()
    // 计算输入文字字符串长度
    val wordCount = ObservableField<Int>()
    // 文案要求（生成时作为 DOC_WRITE_CONTENT 发送）
    @JvmField val resultText = ObservableField<String>()
}
