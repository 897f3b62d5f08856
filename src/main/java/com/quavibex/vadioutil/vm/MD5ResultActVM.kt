package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class MD5ResultActVM : BaseViewModel() {

    @JvmField val oldMd5 = ObservableField<String>()

    @JvmField val newMd5 = ObservableField<String>()

    val saved = ObservableField<Boolean>(false)

    /**
     * resultPath and hasResult are plain fields, so bindings are not notified when they change.
     */
    var resultPath = ""

    var hasResult = false

}
