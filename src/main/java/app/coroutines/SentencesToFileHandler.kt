/*
 * Callback for the audio recognition result. It joins all sentence texts, writes them to a text
 * file in the app cache and puts the text in the view model.
 */
package app.coroutines

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.beans.Audio2StringBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.Audio2WordActVM

class SentencesToFileHandler(
    private val vm: Audio2WordActVM
) : (Audio2StringBean?) -> Unit {

    override fun invoke(res: Audio2StringBean?) {
        val sentences = res?.sentences
        // A null result, a null sentence list and an empty list all end in the no-content toast.
        if (sentences != null && sentences.isNotEmpty()) {
            val sb = StringBuffer()
            for (sen in sentences) {
                // Texts are joined with no separator, so "ab" and "cd" give "abcd".
                sb.append(sen.text)
            }
            // Two calls with the same short creation time build the same path and write to the
            // same file.
            val newAudioPath = PathUtils.getExternalAppCachePath() +
                    "/Audio2txOfAu" + GeneralUtil.getCreateTimeShort() + ".txt"
            // The text and result paths are set only when the write succeeds, but sourceText is
            // set either way.
            if (FileIOUtils.writeFileFromString(newAudioPath, sb.toString())) {
                vm.taskState.get()?.textPath = newAudioPath
                vm.resultPath.set(newAudioPath)
            }
            vm.sourceText.set(sb.toString())
        } else {
            showShortToastIfValid("未识别到内容")
        }
    }
}
