/*
 * Holds one bound value, reportType, which starts at 0. Nothing here changes it.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class ReportActVM: BaseViewModel() {

    val reportType = ObservableField(0)
}
