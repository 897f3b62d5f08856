/*
 * Holds one observable integer field, c, starting at 0.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class MD5ChangeVM : BaseViewModel() {

    val c = ObservableField<Int>(0)
}
