/*
 * Bound state only: a word count from 0 and matched sensitive content, starting empty.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class MganWordVM : BaseViewModel() {
    // 字数数字
    @JvmField val wordCount = ObservableField(0)
    // 包含敏感词内容
    val matchingWord = ObservableField<String>("")
}
