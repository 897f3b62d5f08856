/*
 * Turns a downloaded video into a library record: it builds a LocalVideoItem with a fresh UUID,
 * fills in size, duration, type and a cover frame grabbed with FFmpeg, inserts it through the DAO
 * and broadcasts a REFRESH_FILE_LIB event. It then stores the item's id on the fragment and
 * switches to the main thread to open the result screen. Runs on the IO coroutine started by
 * VideoDownloadListener.
 */
package app.callavio

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.db.AppDataBase
import com.quavibex.vadioutil.frm.DSPUrlVideo2AudioFM
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.db.LocalVideoItem
import app.ui.LogEntry
import com.arthenica.ffmpegkit.FFmpegKit
import com.quavibex.vadioutil.util.FFMPEGUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.quavibex.vadioutil.util.LogUtil
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.UUID

class VideoInfoSaveSuspend(
    private val downLoadPath: String,
    private val fm: DSPUrlVideo2AudioFM
) {
    suspend fun run() {
        val currentTime = GeneralUtil.getCreateTime()
        val name = GeneralUtil.getFileName(downLoadPath)
        val id = UUID.randomUUID().toString()
        val libItem = LocalVideoItem(0L, 1, currentTime, "视频提取音频",
            downLoadPath, name,  2, 0, id)
        val fil = File(downLoadPath)
        libItem.fileSize = GeneralUtil.getFileSize(fil.length())
        // A missing duration is stored as 0.
        libItem.durationMs = FFMPEGUtil.getVideoDuration(fil.absolutePath) ?: 0
        libItem.fileType = GeneralUtil.getFileType(fil.absolutePath)
        // grab the frame at one second as the cover image
        val firstPath = PathUtils.getExternalAppCachePath() + "/FirstFrame_" + GeneralUtil.getCreateTimeShort() + ".jpg"
        // -y lets FFmpeg overwrite a file already at firstPath, and execute runs synchronously on
        // this coroutine's thread.
        FFmpegKit.execute("-y -i " + fil.absolutePath + " -f image2 -ss 00:00:01 -vframes 1 -preset superfast " + firstPath)
        libItem.firstFramePath = firstPath

        val jsonParam = GsonUtils.toJson(libItem)
        LogUtil.log(jsonParam, "实时翻译保存数据")

        val dataBase = AppDataBase.getInstance().getDao()
        dataBase.insert(libItem)
        EventBus.getDefault().post(LogEntry("REFRESH_FILE_LIB", true))
        fm.libItemId = libItem.id
        withContext(Dispatchers.Main) {
            OpenAudioResultSuspend(fm, libItem).run()
        }

    }
}
