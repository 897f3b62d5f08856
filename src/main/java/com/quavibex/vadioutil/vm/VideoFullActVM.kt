package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.util.GeneralUtil

class VideoFullActVM : BaseViewModel() {

    // 界面上友好的视频名称
    val titleText = ObservableField("下载视频")

    /**
     * Read once from GeneralUtil.getDCIMPath(), when this view model is created.
     */
    val savePath = GeneralUtil.getDCIMPath()

}
