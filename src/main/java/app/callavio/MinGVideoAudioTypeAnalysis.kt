/*
 * Extracts the audio from the owner's video into a file, stores that path on the owner and clears
 * the loading flag, then toasts if the audio is too long or else posts message 56, the same
 * message the URL variant sends.
 */
package app.callavio

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.MinGVideoFM
import com.quavibex.vadioutil.util.AudioExtractor
import com.quavibex.vadioutil.util.FFMPEGUtil
import kotlinx.coroutines.coroutineScope

class MinGVideoAudioTypeAnalysis(
    private val owner: MinGVideoFM
) {

    suspend fun analyze(): Unit =coroutineScope {
        val path = AudioExtractor().extractAFV(owner.videoPath,owner.audioPath)
        owner.audioPath = path
        owner.selfVM.isLoading.set(false)
        // A duration that can't be read falls back to 0 and passes the check.
        val duration = FFMPEGUtil.getAudioDuration(owner.audioPath) ?: 0
        // limit is 3 minutes, duration is in milliseconds
        if (duration > 180 * 1000) {
            showShortToastIfValid("最大提取时长不能超过3分钟")
        } else owner.handlerBase?.sendEmptyMessage(56)
    }
}
