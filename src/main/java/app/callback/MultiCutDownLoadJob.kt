/*
 * Removes any earlier copy of selfVM.fileName in the external app cache, then downloads
 * downLoadUrl there under key "multiCut" with a MultiCutDownLoadListener for the activity.
 */
package app.callback

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.MultiCutAct
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.util.GeneralUtil

class MultiCutDownLoadJob(private val activity: MultiCutAct, private val downLoadUrl:String) {
    suspend fun run(){
        val downloadPath = PathUtils.getExternalAppCachePath()
        GeneralUtil.deleteWhenFileExist("$downloadPath/${activity.selfVM.fileName}")
        DownLoadManager.downLoad("multiCut",downLoadUrl,downloadPath,activity.selfVM.fileName,false,
            MultiCutDownLoadListener(activity)
        )
    }
}
