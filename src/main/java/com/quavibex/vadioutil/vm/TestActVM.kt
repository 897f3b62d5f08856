/*
 * Holds one bound value, videoTitle, which starts empty. Nothing here sets it.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel

class TestActVM: BaseViewModel() {
    // 界面上友好的视频名称
    val videoTitle = ObservableField("")
}
