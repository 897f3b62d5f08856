/*
 * Counts case-sensitive "</font>" matches in the text and posts the total to progressLive; a null
 * text throws.
 */
package app.coroutines

import com.quavibex.vadioutil.vm.EditVideoActVM
import com.quavibex.vadioutil.util.LogUtil

//统计检测到的</font>的数量，发送给 vm
fun MinGanWordCountCall(text: String?, vm: EditVideoActVM) {
//统计数量
    LogUtil.log("测试数量开始","video-rm-logo-util-project")
    val content = text!!
    var index: Int = content.indexOf("</font>", 0, false)
    var count = 0
    while (index != -1) {
        count += 1
        // Each new search starts one past the last match, so "a</font>b</font>" gives a count of
        // 2.
        index++
        index = content.indexOf("</font>", index, false)
        LogUtil.log("测试数量进行","video-rm-logo-util-project")
    }
    LogUtil.log("测试数量$count")
    vm.progressLive.postValue(count)
}
