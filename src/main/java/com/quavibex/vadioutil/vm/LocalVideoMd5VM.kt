package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class LocalVideoMd5VM : BaseViewModel() {
    /**
     * oldMd5Hint and newMd5Label start as label text shown before any value is set.
     */
    @JvmField val oldMd5Hint = ObservableField<String>("旧MD5:添加视频修改MD5值")
    @JvmField val newMd5Label = ObservableField<String>("新MD5:")
    val oldMd5 = ObservableField<String>("")
    val newMd5 = ObservableField<String>("")
    val processing = ObservableField<Boolean>(false)
}
