/*
 * Holds only state for turning a linked video into text: link, downloaded path, extracted text and
 * count, progress flags, task id, a page index from 1 and a preset error. All of it is changed
 * from outside.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.ErrorDownload

class Video2WordBouthVM : BaseViewModel() {
    // 输入解析后的链接
    @JvmField val inputUrl = ObservableField("")
    // 下载完成的地址
    val videoPath = ObservableField("")
    // 文案
    val wordText = ObservableField("")

    val wordCount = ObservableField<Int>(0)
    // 控制是否处理中
    val isExtracting = ObservableField(false)
    val statusText = ObservableField("")

    val fileName = "extractWord.mp4"

    var taskId = ""
    // 页数
    var pageIndex = 1
    // error信息
    var errorInfo = ErrorDownload(false, "解析错误201")
}
