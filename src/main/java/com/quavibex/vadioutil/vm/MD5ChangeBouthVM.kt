package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.quavibex.vadioutil.base.BaseViewModel

class MD5ChangeBouthVM : BaseViewModel() {
    val c = ObservableField<String>("")

    val d = ObservableField<String>("旧MD5:添加视频修改MD5值")
    val e = ObservableField<String>("")
    val f = ObservableField<String>("")
    val g = ObservableField<String>("新MD5:")

    val h = ObservableField<Boolean>(false)

    val i = ObservableField<String>("")

    /**
     * Unlike the other fields, j is LiveData; it starts as an empty string.
     */
    val j = MutableLiveData<String>("")

    /**
     * k is a fixed file name; l and m are plain, non-observable state.
     */
    val k="originalVideo.mp4"

    var l = ""

    var m = 1



}
