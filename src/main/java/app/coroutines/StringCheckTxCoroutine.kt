package app.coroutines

import com.quavibex.vadioutil.vm.MganWordTxVM
import com.quavibex.vadioutil.util.LogUtil

class StringCheckTxCoroutine(private val str: String,private val vm: MganWordTxVM) {

    fun check() {
        LogUtil.log("测试数量开始", "video-rm-logo-util-project")
        // 指定要检测的连续字符串
        val targetString: String = "</font>" // 在这里修改成你要检测的连续字符串

        // 统计目标字符串出现的次数
        var startIndex = str.indexOf(targetString, 0)
        var count = 0
        // Search resumes one past each match; "</font>" cannot overlap itself, so
        // "a</font></font>" counts 2, and empty input counts 0.
        while (startIndex != -1) {
            count++
            startIndex = str.indexOf(targetString, startIndex + 1)
            LogUtil.log("测试数量进行", "video-rm-logo-util-project")
        }
        LogUtil.log("测试数量$count")
        vm.hitCount.set(count)
        // set() is silent when the count repeats (e.g. a first 0): the observers are told either way
        vm.hitCount.notifyChange()
    }
}
