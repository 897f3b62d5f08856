/*
 * Queries all media files of the activity's mediaType, then replaces the adapter's list; only that
 * adapter update is moved to the main dispatcher, while the query runs in the caller's context.
 */
package app.callback

import com.quavibex.vadioutil.act.AllVIFileAct
import com.quavibex.vadioutil.beans.MediaFile
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllFilesCoroutine(private  val act: AllVIFileAct) {
    suspend fun run() {
        val list=GeneralUtil.getAllVIFiles(act,act.mediaType)
        // The adapter is updated on the main thread
        withContext(Dispatchers.Main) {
            ListRefreshCoroutine(act, list).refresh()
        }
    }
    class ListRefreshCoroutine(private val act: AllVIFileAct, private val listData: List<MediaFile>){
        fun refresh(){
            act.fileAdapter.setList(listData)
        }
    }
}
