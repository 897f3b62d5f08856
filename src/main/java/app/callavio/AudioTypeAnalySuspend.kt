/*
 * Pulls the audio out of the fragment's video, saves its path on the fragment and clears loading,
 * then gates the next step on a three-minute duration limit.
 */
package app.callavio

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.frm.DSPUrlWordExtractFM2
import com.quavibex.vadioutil.util.AudioExtractor
import com.quavibex.vadioutil.util.FFMPEGUtil

class AudioTypeAnalySuspend(private val fm: DSPUrlWordExtractFM2) {
    fun run() {
        val audioExtractor = AudioExtractor()
        val audioPath = audioExtractor.extractAFV(fm.videoPath, fm.audioPath)
        fm.audioPath = audioPath
        fm.selfVM.loading.set(false)

        val audioTime = FFMPEGUtil.getAudioDuration(fm.audioPath!!)
        // Null duration counts as 0; 180000 ms still passes.
        if ((audioTime ?: 0) > 3*60*1000) {
            showShortToastIfValid("最大提取时长不能超过3分钟")
        } else {
            fm.handlerBase?.sendEmptyMessage(33)
        }
    }
}
