package app.callback

import com.quavibex.vadioutil.act.MultiCutAct

class MultiCutProgressJob(private val activity:MultiCutAct) {
    fun run(){
        // Tasks still queued are not counted as done. For example, taskTotal 10 with 4 tasks left
        // gives 6/10, which shows as 60.
        val current = (activity.selfVM.taskTotal - activity.selfVM.taskList.size).toFloat()
        val total = activity.selfVM.taskTotal.toFloat()
        val progress = ((current/total)*100).toInt()
        activity.loadingDialog.updateProgress(message = "视频处理中...", progress = progress)
    }
}
