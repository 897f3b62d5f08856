/*
 * Extracts audio from the video at statusText into audioPath, ends the extracting state, and
 * counts the result in wordCount only if its duration passes the limit.
 */
package app.callback

import com.quavibex.vadioutil.act.Video2WordBothAct
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.AudioExtractor
import com.quavibex.vadioutil.util.FFMPEGUtil

class  Video2WordAudioAnalysisCoroutine(private val act:Video2WordBothAct) {
    fun run() {
        val vm=act.selfVM
        act.audioPath = AudioExtractor()
            .extractAFV(vm.statusText.get(),act.audioPath)//from video
        vm.isExtracting.set(false)
        //超出最大时长
        val duration= FFMPEGUtil.getAudioDuration(act.audioPath!!)?: 0
        if(duration> 180000){
            showShortToastIfValid("最大提取时长不能超过3分钟")
            return
        }
        vm.wordCount.set(vm.wordCount.get()?.plus(1))


    }

}
