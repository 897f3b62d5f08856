/*
 * Re-encodes the video at the given path into a fixed cache file through FFMPEGUtil. Back on the
 * main thread it clears the processing flag and shows the output's MD5, and only then posts the
 * output path as the status message.
 */
package com.quavibex.vadioutil.act

import app.callback.StringHelper
import com.blankj.utilcode.util.FileUtils
import com.quavibex.vadioutil.util.FFMPEGUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MD5ChangeBothAct.changeMd5Coroutine(path: String) {
    val outputPath = StringHelper.appendCachePath(StringBuilder(), "/nmd5_original.mp4")
    // Output from an earlier run is removed first, because every run writes to the same path.
    File(outputPath).takeIf { it.exists() }?.delete()
    FFMPEGUtil.changeMd5V2(path, outputPath)
    withContext(Dispatchers.Main) {
        selfVM.processing.set(false)
        selfVM.newMd5Label.set(StringBuilder().append("新MD5 : ")
            .append(FileUtils.getFileMD5ToString(File(outputPath))).toString())
    }
    selfVM.statusMessage.postValue(outputPath)
}
