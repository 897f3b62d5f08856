/*
 * Sets the title bar to the given text, then hides the soft keyboard.
 */
package com.quavibex.vadioutil.act

import com.blankj.utilcode.util.KeyboardUtils

fun Video2AudioAct.titleUpdateCoroutine(it: String) {
    val ms = selfVM.audioItem.get()
    // When the audio item's title equals this literal, the text is used alone; otherwise a dot and
    // the status text are appended, so "song" with status "mp3" reads "song.mp3".
    if ("翻译示例" == ms?.title) {
        titleBar.setTitleText(it)
    } else {
        titleBar.setTitleText("$it.${selfVM.statusText.get()}")
    }
    KeyboardUtils.hideSoftInput(this)
}
