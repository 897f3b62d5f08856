package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class Text2AudioActVM : BaseViewModel() {
    val isPlaying = ObservableField(false)
    /**
     * inputText and audioPath start null, unlike isPlaying, which starts false.
     */
    val inputText = ObservableField<String>()
    val audioPath = ObservableField<String>()
}
