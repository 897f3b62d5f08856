/*
 * Re-encodes a local video into one fixed cache file through FFMPEGUtil, then shows the result on
 * the main thread. The output path is stored in LocalVideoMd5VM before encoding, so the later MD5
 * label and size lookup both read the new file. Only the UI block is switched to Dispatchers.Main;
 * the FFMPEGUtil call runs in whatever context the caller uses.
 */
package com.quavibex.vadioutil.frm

import android.view.View
import app.callback.StringHelper
import com.blankj.utilcode.util.FileUtils
import com.quavibex.vadioutil.databinding.FmLocalVideoMd5ChangeBinding
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.LocalVideoMd5VM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun LocalVideoMD5ChangeFM.changeMd5(inputVideoPath: String) {
    // Every run writes to the same cache path, so each new result replaces the previous one.
    val outputVideoPath: String = StringHelper.appendCachePath(StringBuilder(), "/nmd5_original.mp4")
    val oldMp4File = File(outputVideoPath)
    // Any file left from an earlier run is removed before encoding starts.
    if (oldMp4File.exists()) {
        oldMp4File.delete()
    }

    (selfVM as LocalVideoMd5VM).newMd5.set(outputVideoPath)

    // The MD5 label below is computed from the file at outputVideoPath after this call returns.
    FFMPEGUtil.changeMd5V2(inputVideoPath, outputVideoPath)


    withContext(Dispatchers.Main) {
        (selfVM as LocalVideoMd5VM).processing.set(false)
        (selfVM as LocalVideoMd5VM).newMd5Label.set(
            StringBuilder().append("新MD5 : ").append(FileUtils.getFileMD5ToString((selfVM as LocalVideoMd5VM).newMd5.get()?.let { File(it) })).toString()
        )
        (selfVB as FmLocalVideoMd5ChangeBinding).processingView.visibility = View.GONE

        (selfVB as FmLocalVideoMd5ChangeBinding).egVideoView.visibility = View.VISIBLE
        (selfVB as FmLocalVideoMd5ChangeBinding).md5InfoView.visibility = View.VISIBLE
        (selfVB as FmLocalVideoMd5ChangeBinding).resultView.visibility = View.VISIBLE
        (selfVB as FmLocalVideoMd5ChangeBinding).tipView.visibility = View.GONE

        // The !! depends on newMd5 having been set above, before encoding.
        val videoWHInfo = FFMPEGUtil.getVideoWHInfo((selfVM as LocalVideoMd5VM).newMd5.get()!!)
        val height = GeneralUtil.str2Int(videoWHInfo["videostream_codecpar_height"])
        // A height of -1 skips resizing. For example, a height of 720 gives 720 * 1.09 = 784.8,
        // which truncates to a layout height of 784.
        if (height != -1) {
            val lp = (selfVB as FmLocalVideoMd5ChangeBinding).egVideoView.layoutParams
            val ratio = 1.09
            val layoutHeight = (height * ratio).toInt()
            lp.height = layoutHeight
        }

        (selfVB as FmLocalVideoMd5ChangeBinding).egVideoView.playVideo((selfVM as LocalVideoMd5VM).oldMd5.get())
    }

}
