package app.callback

import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.vm.MultiHCActVM

class MultiCutProgressJob(private val activity:MultiCutAct) {
    fun run(){
        // Tasks still queued are not counted as done. For example, taskTotal 10 with 4 tasks left
        // gives 6/10, which shows as 60.
        val current = ((activity.selfVM as MultiHCActVM).taskTotal - (activity.selfVM as MultiHCActVM).taskList.size).toFloat()
        val total = (activity.selfVM as MultiHCActVM).taskTotal.toFloat()
        val progress = ((current/total)*100).toInt()
        activity.loadingDialog.updateProgress(message = "视频处理中...", progress = progress)
    }
}
