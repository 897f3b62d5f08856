package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class WenanActVM : BaseViewModel(){
    // 输入内容
    val textInput = ObservableField<String>()
    // 计算输入文字字符串长度
    val wordCount = ObservableField<Int>()
    // 改写结果--文案
    val resultText = ObservableField<String>()
}
