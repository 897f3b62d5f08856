/*
 * Holds an integer extraction state as an observable field, starting at 0.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel

class EtractWordVM : BaseViewModel() {

    @JvmField val extractState = ObservableField<Int>(0)
}
