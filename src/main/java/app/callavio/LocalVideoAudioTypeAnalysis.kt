/*
 * Extracts the audio from the owner's video into a file, stores that file's path on the owner and
 * clears the processing flag, then checks its length: too long shows a toast, otherwise message 44
 * goes to the owner's handler.
 */
package app.callavio

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.LocalVideoWordExtractFM
import com.quavibex.vadioutil.util.AudioExtractor
import com.quavibex.vadioutil.util.FFMPEGUtil
import kotlinx.coroutines.coroutineScope

class LocalVideoAudioTypeAnalysis(
    private val owner: LocalVideoWordExtractFM
) {
    suspend fun analyze(): Unit =coroutineScope {
        val path = AudioExtractor().extractAFV(owner.videoPath,owner.audioPath)
        owner.audioPath = path
        owner.selfVM.processing.set(false)
        // An unreadable duration becomes 0, so it passes the check and still posts 44.
        val duration = FFMPEGUtil.getAudioDuration(owner.audioPath) ?: 0
        // limit is 3 minutes, duration is in milliseconds
        if (duration > 180 * 1000) {
            showShortToastIfValid("最大提取时长不能超过3分钟")
        } else owner.handlerBase?.sendEmptyMessage(44)
    }
}
