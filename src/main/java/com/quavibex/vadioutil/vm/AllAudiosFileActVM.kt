/*
 * Keeps observable audio-file state: the directory being shown and a list of all audio files.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel

class AllAudiosFileActVM : BaseViewModel() {

    //当前音频文件列表
    var currentDirectory = ObservableField<Any>()

    //所有音频文件列表
    var allAudioFiles = ObservableField(ArrayList<Any>())
}
