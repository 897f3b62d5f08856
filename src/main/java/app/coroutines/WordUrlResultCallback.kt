/*
 * Turns a speech-to-text result into URL view-model state. It joins every sentence's text in order
 * and stores it as urlText. When the text is valid, it shows the text as HTML, bumps the detection
 * counter and starts a string check on an IO coroutine. A null or empty result shows a toast
 * instead, and loading ends in either case.
 */
package app.coroutines

import android.text.Html
import com.quavibex.vadioutil.beans.Audio2StringBean
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.MganWordUrlVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WordUrlResultCallback(vmArg: MganWordUrlVM) : Function1<Audio2StringBean?, Unit> {
    val vm = vmArg
    override fun invoke(p1: Audio2StringBean?) {
        if (p1 != null && p1.sentences != null && p1.sentences.isNotEmpty()) {
            val strB = StringBuffer()
            for (sentence in p1.sentences) {
                strB.append(sentence.text)
            }
            vm.urlText.set(strB.toString())
            if (strB.toString().isValidString()) {
                vm.checkMessage.set(Html.fromHtml(strB.toString()))
                // If detectCount holds null, this stores null rather than 1.
                vm.detectCount.set(vm.detectCount.get()?.plus(1))
                GlobalScope.launch(Dispatchers.IO) {
                    // The check is launched in GlobalScope and not awaited, so it can finish after
                    // isLoading is cleared.
                    UrlStringCheckCoroutine(
                        strB.toString(),vm
                    ).check()
                }
            }

        } else {
            showShortToastIfValid("未识别到内容")
        }
        vm.isLoading.set(false)
    }
}
