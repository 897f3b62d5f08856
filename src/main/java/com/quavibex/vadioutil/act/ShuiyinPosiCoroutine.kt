/*
 * Handles a watermark check result for EditVideoAct. A value of 0 maps the watermark view's
 * preview position onto video pixel coordinates, saves the watermark as a scaled image, registers
 * a watermark task and hides the view. Any other value shows a long warning toast.
 */
package com.quavibex.vadioutil.act

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.beans.ShuiyinPosiInfo
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.EditVideoActVM

suspend fun shuiyinPosiCoroutine(it: Int?, act: EditVideoAct) {
    // A null or nonzero value takes the else branch, which sets selectedTask to 3 instead of 1.
    if (it == 0) {
        act.selfVM.selectedTask.set(1)
        act.shuiyinView?.let {
            // Maps the watermark position from the preview onto the video frame
            val margin = GeneralUtil.getScreentPointOfApp() * 10
            val width = act.selfVM.videoWidth
            val height = act.selfVM.videoHeight
            // The view position plus the margin, as a fraction of the container size, is scaled to
            // the video size, so a left of 100 in a 500-wide container maps to 1/5 of the video
            // width.
            val shuiyinTranlatedLeft = (it.left + margin) / act.selfVB.shuiyinContainer.width * width
            val shuiyinTranlatedTop = (it.top + margin) / act.selfVB.shuiyinContainer.height * height
            val shuiyinPosiInfo = ShuiyinPosiInfo(shuiyinTranlatedLeft.toInt(), shuiyinTranlatedTop.toInt())

            // A landscape video, where width is greater than height, scales against the screen
            // width; otherwise it scales against the container height.
            val scale = if (width > height) width / ScreenUtils.getScreenWidth().toFloat() else height / act.selfVB.shuiyinContainer.height.toFloat()
            GeneralUtil.saveViewToImage(it.getRealShuiYin(), act.selfVM.shuiyinImagePath, scale)

            act.putTaskParam(EditVideoActVM.TaskType.TASK_SHUIYIN, shuiyinPosiInfo)
        }
        act.shuiyinView?.setVisibility(View.GONE)
    } else {
        showLongToastIfValid("水印包含敏感词，请重新输入")
        act.selfVM.selectedTask.set(3)
    }

}
