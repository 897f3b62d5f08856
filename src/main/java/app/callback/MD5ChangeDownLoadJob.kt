/*
 * Deletes any existing file at filePath, then downloads downLoadUrl into that file's directory and
 * name, reporting to the listener.
 */
package app.callback

import com.quavibex.vadioutil.net.download.DownLoadManager
import java.io.File
import java.util.Random

/**
 * Downloads the video to filePath and reports through MD5ChangeDownLoadListener.
 */
class MD5ChangeDownLoadJob(private val filePath: String, private val downLoadUrl:String, private val listener: MD5ChangeDownLoadListener) {
    suspend fun run(){
        val file = File(filePath)
        if (file.exists()){
            file.delete()
        }
        // The key is "md5" plus a random number from 0 to 9999; parent!! throws when filePath has
        // no directory part.
        DownLoadManager.downLoad("md5${Random().nextInt(10000)}",downLoadUrl,file.parent!!,file.name,false,
            listener)
    }
}
