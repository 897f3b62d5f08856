/*
 * Shows the finished MD5 change on the main thread: it clears the busy flag, displays the new
 * file's MD5, swaps the supported-icon list for the video group, then sizes the player and starts
 * it.
 */
package com.quavibex.vadioutil.frm

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import java.io.File

class ShowResultCoroutine(private val frm: DSPUrlMD5ChangeFM) {
    operator fun invoke() {
        frm.selfVM.processing.set(false)
        frm.selfVM.newMd5Label.set("新MD5 : " + FileUtils.getFileMD5ToString(frm.selfVM.newMd5.get()?.let { File(it)}))
          frm.selfVB.let {
                                it.groupVideoView.visibility = View.VISIBLE
                                it.rvAllSupport.visibility = View.GONE
                                it.groupTitleOfIcons.visibility = View.GONE
                                // Message 11 sets newMd5 before this runs, and the !! relies on
                                // that.
                                val newVideoPath = frm.selfVM.newMd5.get()!!
                                val extractMetadata =
                                    FFMPEGUtil.getVideoWHInfo(newVideoPath)
                                val height = GeneralUtil.str2Int(extractMetadata["videostream_codecpar_height"])
                                // A -1 from str2Int leaves the layout unchanged; otherwise a
                                // height of 1280 gives 1280 × 1.09 = 1395.2, truncated to 1395,
                                // and the width is the screen width minus 15 times
                                // getScreentPointOfApp.
                                if (height != -1) {
                                    it.egVideoView.layoutParams.height =
                                        (height.toDouble() * 1.09).toInt()
                                    it.egVideoView.layoutParams.width =
                                        (ScreenUtils.getScreenWidth() - GeneralUtil.getScreentPointOfApp() * 15).toInt()
                                }
                                    it.egVideoView.run {
                                        playVideo(FFMPEGUtil.getOriginalVideoPath())
                                    }
                            }
    }
}
