package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.QCErVideoInfo

class QCErCActVM: BaseViewModel() {

    var videoInfo: QCErVideoInfo? = null
    val pathText = ObservableField<String>()
    val startTime = ObservableField<Int>(1)
    /**
     * endTime starts at -1 while startTime starts at 1. selectedIndex and stepIndex also start at
     * 1.
     */
    val endTime = ObservableField<Int>(-1)
    var selectedIndex = 1
    val titleText = ObservableField<String>()
    val fileName = "qcErCreate.mp4"
    var stepIndex = 1
    var outputPath = ""
    val segmentList = ArrayList<Any>()
}
