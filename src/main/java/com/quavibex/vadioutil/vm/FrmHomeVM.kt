/*
 * Holds the home function data and the selected tab index, which starts at 1.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.HomeFuncsBean

class FrmHomeVM : BaseViewModel() {

    val homeFuncs: ObservableField<HomeFuncsBean> = ObservableField()

    val tabIndex: ObservableField<Int> = ObservableField(1)

}
