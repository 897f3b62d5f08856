package com.quavibex.vadioutil.act

import com.blankj.utilcode.util.KeyboardUtils
import com.quavibex.vadioutil.vm.Video2AudioActVM

fun Video2AudioAct.titleUpdateCoroutine(it: String) {
    val ms = (selfVM as Video2AudioActVM).audioItem.get()
    // The sample item keeps the bare title. Other items get the status text appended after a dot.
    if ("翻译示例" == ms?.title) {
        titleBar.setTitleText(it)
    } else {
        titleBar.setTitleText("$it.${(selfVM as Video2AudioActVM).statusText.get()}")
    }
    KeyboardUtils.hideSoftInput(this)
}
