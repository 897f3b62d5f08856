package app.callback

import com.quavibex.vadioutil.act.Audio2WordAct
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.vm.Audio2WordActVM
import event.MessageEvent
import org.greenrobot.eventbus.EventBus

class UpdateAudioLibCoroutine(private val act:Audio2WordAct) {
    suspend fun run(){
        val viewModel=act.viewModel as Audio2WordActVM
        // Throws if taskState holds null; the refresh event is posted only after the insert
        // returns.
        AppDataBase.getInstance().fileLibDao().insert(viewModel.taskState.get()!!)
        EventBus.getDefault().post(MessageEvent("REFRESH_FILE_LIB",true))
    }
}
