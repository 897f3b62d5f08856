package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class LocalVideoWordExtractVM : BaseViewModel() {
    /**
     * c and d start as prompt text shown before any result.
     */
    val c = ObservableField<String>("选择视频")
    val d = ObservableField<String>("识别出的文字结果")
    val e = ObservableField<Int>(0)

    val f = ObservableField<Boolean>(false)
}
