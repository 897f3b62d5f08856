/*
 * Clears the fragment's loading flag and opens Video2AudioAct with the saved item's id under
 * LIB_ITEM_ID; VideoInfoSaveSuspend calls it on the main thread.
 */
package app.callavio

import android.content.Intent
import com.quavibex.vadioutil.act.Video2AudioAct
import com.quavibex.vadioutil.frm.DSPUrlVideo2AudioFM
import com.quavibex.vadioutil.db.LocalVideoItem

class OpenAudioResultSuspend(private val fm: DSPUrlVideo2AudioFM, private val saveItem: LocalVideoItem) {
    fun run() {
        fm.selfVM.loading.set(false)
        fm.startActivity(Intent(fm.mActivity, Video2AudioAct::class.java).putExtra("LIB_ITEM_ID", saveItem.id))
    }
}
