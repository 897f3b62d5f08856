/*
 * Looks up a stored record by uid and, if it exists, fills the view model from its file name,
 * paths and the VIP flag. If no record matches, the view model is left unchanged.
 */
package app.coroutines

import android.text.TextUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.Video2AudioActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//通过uid 获取到对应的视频记录
suspend fun FindLibItemCall(uid: String, vm: Video2AudioActVM) {
    AppDataBase.getInstance().getDao().findByUid(uid)?.let {
        vm.audioItem.set(it)
        vm.statusText.set(GeneralUtil.getFileType(it.fileName))
        vm.progressText.set(GeneralUtil.removeFileType(it.fileName))
        // An empty localPath puts savePath into outputPath; otherwise localPath goes into
        // durationText.
        if (TextUtils.isEmpty(it.localPath)) {
            vm.outputPath.set(it.savePath)
        } else {
            vm.durationText.set(it.localPath)
        }

        vm.isConverting.set(App.isVip)
        // 展示
        withContext(Dispatchers.Main) {
            vm.inputPath.set(it.localPath)
        }
    }
}
