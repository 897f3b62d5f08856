/*
 * Inserts the view model's task state through the database DAO, then posts REFRESH_FILE_LIB on
 * EventBus; if taskState is null, the !! throws before anything is posted.
 */
package app.callback

import com.quavibex.vadioutil.act.Audio2WordAct
import com.quavibex.vadioutil.db.AppDataBase
import app.ui.LogEntry
import org.greenrobot.eventbus.EventBus

class UpdateAudioLibCoroutine(private val act:Audio2WordAct) {
    suspend fun run(){
        val viewModel=act.selfVM
        AppDataBase.getInstance().getDao().insert(viewModel.taskState.get()!!)
        EventBus.getDefault().post(LogEntry("REFRESH_FILE_LIB",true))
    }
}
