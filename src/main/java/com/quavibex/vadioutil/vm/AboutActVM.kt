/*
 * Holds the about text as an observable field for a bound view.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel

class AboutActVM : BaseViewModel() {
    //关于信息
    @JvmField var aboutInfo: ObservableField<String> = ObservableField()

}
