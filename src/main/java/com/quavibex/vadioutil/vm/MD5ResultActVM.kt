package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class MD5ResultActVM : BaseViewModel() {

    val c = ObservableField<String>()

    val d = ObservableField<String>()

    val e = ObservableField<Boolean>(false)

    /**
     * f and g are plain fields, so bindings are not notified when they change.
     */
    var f = ""

    var g = false

}
