/*
 * Exposes the list of voicer items as an observable field, which stays null until set.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.VoicerListBeanItem

class ChooseViocerActVM : BaseViewModel() {
    val voicerList = ObservableField<List<VoicerListBeanItem>>()
}
