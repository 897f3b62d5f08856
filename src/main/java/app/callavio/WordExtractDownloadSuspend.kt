/*
 * Downloads the URL under the key wordExtra into the app's external cache, using the view model's
 * output file name, with WordExtractDownloadListener handling callbacks.
 */
package app.callavio

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.frm.DSPUrlWordExtractFM2
import com.quavibex.vadioutil.net.download.DownLoadManager
import java.io.File

class WordExtractDownloadSuspend(
    private val fm: DSPUrlWordExtractFM2,
    private val downLoadUrl: String
) {
    suspend fun run() {
        val downLoadPath = PathUtils.getExternalAppCachePath()
        val file = File ("$downLoadPath/${fm.selfVM.outputFileName}")
        // An earlier file with the same name is deleted before downloading.
        if (file.exists()) {
            file.delete()
        }
        DownLoadManager.downLoad("wordExtra", downLoadUrl, downLoadPath, fm.selfVM.outputFileName, false, WordExtractDownloadListener(fm))
    }
}
