/*
 * Looks up a library item by uid and fills the view model with it. It then reads the item's audio
 * duration and applies the item on the main dispatcher.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.Audio2WordActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun findLibItemByUidCoroutine(uid: String, vm: Audio2WordActVM) {
    val item = AppDataBase.getInstance().getDao().findByUid(uid)
    // A uid with no matching row leaves the view model unchanged.
    item?.let {
        vm.taskState.set(it)
        vm.resultText.set(GeneralUtil.removeFileType(it.fileName))
        vm.loading.set(App.isVip)
        // The same local-path-else-file-path choice is used here as in applyLibItemCoroutine.
        var length: Int? = FFMPEGUtil.getAudioDuration(it.localPath.ifEmpty { it.filePath })
        // applyLibItemCoroutine sets observable fields and may show toasts, so it runs on Main.
        withContext(Dispatchers.Main) {
            applyLibItemCoroutine(it, length, vm)
        }
    }
}
