/*
 * Measures the external app cache folder on the caller's dispatcher, formats the size and stores
 * it in the first settings entry. Then it redraws that row on the main thread.
 */
package app.callback

import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.act.SettingAct
import com.quavibex.vadioutil.util.GeneralUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object SettingCacheSizeJob {
     suspend fun run(act: SettingAct) {
        val cache20 = act.selfVM.getFolderSize(File(PathUtils.getExternalAppCachePath()))
        var size=GeneralUtil.getFileSize(cache20)
        val settingList = act.selfVM.settingList.get()
        settingList?.get(0)?.cacheSize = size
        withContext(Dispatchers.Main){
            act.settingAdapter.notifyItemChanged(0)
        }

    }



}
