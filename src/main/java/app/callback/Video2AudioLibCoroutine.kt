/*
 * Inserts the view model's audioItem through the database DAO, then posts REFRESH_FILE_LIB on
 * EventBus; a null audioItem throws at the !! and nothing is posted.
 */
package app.callback

import com.quavibex.vadioutil.act.Video2AudioAct
import com.quavibex.vadioutil.db.AppDataBase
import app.ui.LogEntry
import org.greenrobot.eventbus.EventBus

class Video2AudioLibCoroutine(private val act:Video2AudioAct) {
    suspend fun run(){
        val viewModel=act.selfVM
        AppDataBase.getInstance().getDao().insert(viewModel.audioItem.get()!!)
        EventBus.getDefault().post(LogEntry("REFRESH_FILE_LIB",true))
    }
}
