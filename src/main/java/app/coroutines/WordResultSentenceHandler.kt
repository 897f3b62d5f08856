/*
 * Turns a speech-to-text result into WordResultVM state by joining the sentence texts, setting the
 * result and count text, incrementing wordCount and clearing visible; with no sentences it shows a
 * toast instead.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.Audio2StringBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.WordResultVM

class WordResultSentenceHandler(
    private val vm: WordResultVM,
) : (Audio2StringBean?) -> Unit {
    override fun invoke(audio2StringBean: Audio2StringBean?) {
        // A null bean, a null list and an empty list all take the toast branch.
        if (audio2StringBean?.sentences != null && !audio2StringBean.sentences.isEmpty()) {
            val stringBuffer = StringBuffer()
            for (sentence in audio2StringBean.sentences) {
                // Texts are joined with no separator, so "ab" and "c" give "abc".
                stringBuffer.append(sentence.text)
            }
            vm.resultText.set(stringBuffer.toString())
            // The count is the joined length in chars, so "abc" gives "3字".
            vm.wordCountText.set("${stringBuffer.length}字")
            // If wordCount holds null, plus is skipped and null is set back.
            vm.wordCount.set(vm.wordCount.get()?.plus(1))
            vm.visible.set(false)
        } else {
            showShortToastIfValid("未识别到内容")
        }
        // This runs on both branches, so loading always ends.
        vm.loading.set(false)
    }
}
