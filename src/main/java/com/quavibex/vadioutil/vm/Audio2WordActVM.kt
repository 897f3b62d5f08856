/*
 * Holds observable state for an audio-to-text screen: the task item, a loading flag, and source
 * and result text with their paths.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.db.LocalVideoItem

class Audio2WordActVM : BaseViewModel() {

    val taskState = ObservableField<LocalVideoItem>()

    @JvmField val loading = ObservableField<Boolean>(false)

    @JvmField val sourceText = ObservableField<String>("")

    val sourcePath = ObservableField<String>("")

    val resultText = ObservableField<String>("")

    val resultPath = ObservableField<String>("")

}
