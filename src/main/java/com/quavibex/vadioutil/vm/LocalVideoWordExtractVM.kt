/*
 * Holds bindable hint strings, an integer result state starting at 0, and a processing flag, with
 * no logic.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class LocalVideoWordExtractVM : BaseViewModel() {
    @JvmField val selectVideoHint = ObservableField<String>("选择视频")
    @JvmField val resultHint = ObservableField<String>("识别出的文字结果")
    val resultState = ObservableField<Int>(0)

    val processing = ObservableField<Boolean>(false)
}
