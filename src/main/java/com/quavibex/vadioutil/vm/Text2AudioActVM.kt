package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class Text2AudioActVM : BaseViewModel() {
    @JvmField val isPlaying = ObservableField(false)
    /**
     * inputText and audioPath start null, unlike isPlaying, which starts false.
     */
    val inputText = ObservableField<String>()
    val audioPath = ObservableField<String>()

    /** Synthesis state for the screen: result (a run started) shows the loading dialog, loading (false) hides it. */
    fun uiState() = UiState()

    inner class UiState {
        val loading get() = dismissDialog
        val result get() = showDialog
    }
}
