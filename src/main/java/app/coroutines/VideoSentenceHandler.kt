/*
 * Turns a speech-to-text result into video view-model state. It joins every sentence's text in
 * order, stores that text, and when the text is valid shows it as HTML, bumps the detection
 * counter and counts font tags on an IO coroutine. A null or empty result shows a toast instead,
 * and loading ends in either case.
 */
package app.coroutines

import android.text.Html
import com.quavibex.vadioutil.beans.Audio2StringBean
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.MganWordVideoVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoSentenceHandler(val vm: MganWordVideoVM) : (Audio2StringBean?) -> Unit {
    override fun invoke(p1: Audio2StringBean?) {
        if (p1 != null && p1.sentences != null && p1.sentences.isNotEmpty()) {
            val strB = StringBuffer()
            for (sentence in p1.sentences) {
                strB.append(sentence.text)
            }
            vm.sentenceText.set(strB.toString())
            if (strB.toString().isValidString()) {
                vm.checkResult.set(Html.fromHtml(strB.toString()))
                // If detectCount holds null, this stores null rather than 1.
                vm.detectCount.set(vm.detectCount.get()?.plus(1))
                // The count runs off the main thread and is not awaited, so hitCount may update
                // after loading ends.
                GlobalScope.launch(Dispatchers.IO) {
                    countFontTagsCoroutine(strB.toString(),vm)
                }
            }

        } else {
            showShortToastIfValid("未识别到内容")
        }
        vm.isLoading.set(false)
    }
}
