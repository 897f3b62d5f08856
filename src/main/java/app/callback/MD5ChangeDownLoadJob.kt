package app.callback

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.MD5ChangeBothAct
import com.quavibex.vadioutil.net.download.DownLoadManager
import com.quavibex.vadioutil.vm.MD5ChangeBouthVM
import java.io.File
import java.util.Random

/**
 * Downloads the video into the app's external cache under the view model's originalFileName, and
 * reports through MD5ChangeDownLoadListener.
 */
class MD5ChangeDownLoadJob(private val activity: MD5ChangeBothAct, private val downLoadUrl:String) {
    suspend fun run(){
        val downloadPath = PathUtils.getExternalAppCachePath()
        val file = File("$downloadPath/${(activity.selfVM as MD5ChangeBouthVM).originalFileName}")
        // Any earlier copy is removed first, so the listener always hashes the newly downloaded
        // file.
        if (file.exists()){
            file.delete()
        }
        // The key is "md5" plus a random number from 0 to 9999.
        DownLoadManager.downLoad("md5${Random().nextInt(10000)}",downLoadUrl,downloadPath,(activity.selfVM as MD5ChangeBouthVM).originalFileName,false,
            MD5ChangeDownLoadListener(activity))
    }
}
