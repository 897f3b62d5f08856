package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class LoginActVM : BaseViewModel() {
    /**
     * c, d and e start unset (null); f and g start false.
     */
    var c = ObservableField<String>()
    var d = ObservableField<String>()
    var e = ObservableField<String>()
    var f = ObservableField<Boolean>(false)
    val g = ObservableField<Boolean>(false)
}
