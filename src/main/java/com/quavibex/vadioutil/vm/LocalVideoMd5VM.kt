package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class LocalVideoMd5VM : BaseViewModel() {
    /**
     * c and d start as label text shown before any value is set.
     */
    val c = ObservableField<String>("旧MD5:添加视频修改MD5值")
    val d = ObservableField<String>("新MD5:")
    val e = ObservableField<String>("")
    val f = ObservableField<String>("")
    val g = ObservableField<Boolean>(false)
}
