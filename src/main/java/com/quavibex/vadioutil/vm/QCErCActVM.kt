/*
 * Holds only mutable state for a multi-step video creation screen: source info, input mode, path
 * and link text, a time range, selection and step indexes, output path and a segment list. All of
 * it is set from outside.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.FFQCTask
import com.quavibex.vadioutil.beans.QCErVideoInfo

class QCErCActVM: BaseViewModel() {

    var videoInfo: QCErVideoInfo? = null
    /** 1 local upload (the default tab), 2 link extraction. */
    var mode = 1
    val pathText = ObservableField<String>()
    /** The link typed in contentEdit (two-way bound). */
    @JvmField val vcVersion = ObservableField<String>()
    val startTime = ObservableField<Int>(1)
    val endTime = ObservableField<Int>(-1)
    var selectedIndex = 1
    val titleText = ObservableField<String>()
    val fileName = "qcErCreate.mp4"
    var stepIndex = 1
    var outputPath = ""
    val segmentList = ArrayList<FFQCTask>()
}
