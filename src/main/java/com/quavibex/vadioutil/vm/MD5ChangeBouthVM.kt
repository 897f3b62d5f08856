package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quavibex.vadioutil.base.BaseViewModel

class MD5ChangeBouthVM : BaseViewModel() {
    @JvmField val inputMd5 = ObservableField<String>("")

    @JvmField val oldMd5Hint = ObservableField<String>("旧MD5:添加视频修改MD5值")
    val oldMd5 = ObservableField<String>("")
    val newMd5 = ObservableField<String>("")
    @JvmField val newMd5Label = ObservableField<String>("新MD5:")

    val processing = ObservableField<Boolean>(false)

    val videoPath = ObservableField<String>("")

    /**
     * Unlike the other fields, statusMessage is LiveData; it starts as an empty string.
     */
    val statusMessage = MutableLiveData<String>("")

    /**
     * originalFileName is a fixed file name; outputPath and changeMode are plain, non-observable state.
     */
    val originalFileName="originalVideo.mp4"

    var outputPath = ""

    var changeMode = 1



}
