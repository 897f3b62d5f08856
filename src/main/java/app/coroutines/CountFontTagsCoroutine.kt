package app.coroutines

import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.MganWordVideoVM

/**
 * Counts "</font>" occurrences and stores the count in hitCount, e.g. two in
 * "<font>a</font><font>b</font>".
 */
fun countFontTagsCoroutine(strArg: String,vm:MganWordVideoVM){
    var str = strArg
    LogUtil.log("测试数量开始", "video-rm-logo-util-project")
    var index = str.indexOf("</font>", 0)
    var i = 0
    while (index != -1) {
        i++
        index = str.indexOf("</font>", index + 1)
        LogUtil.log("测试数量进行", "video-rm-logo-util-project")
    }
    LogUtil.log("测试数量" + i)
    vm.hitCount.set(i)
    // set() is silent when the count repeats (e.g. a first 0): the observers are told either way
    vm.hitCount.notifyChange()


}
