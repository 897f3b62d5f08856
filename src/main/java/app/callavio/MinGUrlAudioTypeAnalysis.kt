/*
 * Extracts audio from the owner's video path, which the download listener fills in, stores the new
 * audio path and clears the loading flag, then either warns that the audio is too long or posts
 * message 56 to the owner's handler.
 */
package app.callavio

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.MinGUrlFM
import com.quavibex.vadioutil.util.AudioExtractor
import com.quavibex.vadioutil.util.FFMPEGUtil
import kotlinx.coroutines.coroutineScope

class MinGUrlAudioTypeAnalysis(
    private val owner: MinGUrlFM
) {
    suspend fun analyze(): Unit =coroutineScope {
        val path = AudioExtractor().extractAFV(owner.videoPath,owner.audioPath)
        owner.audioPath = path
        owner.selfVM.isLoading.set(false)
        // A missing duration counts as 0 and goes on to message 56.
        val duration = FFMPEGUtil.getAudioDuration(owner.audioPath) ?: 0
        // limit is 3 minutes, duration is in milliseconds
        if (duration > 180 * 1000) {
            showShortToastIfValid("最大提取时长不能超过3分钟")
        } else owner.handlerBase?.sendEmptyMessage(56)
    }
}
