/*
 * Handles the video URL result: with no url it shows the bean's title as a toast, otherwise it
 * writes values into MganWordUrlVM.
 */
package app.coroutines

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.MganWordUrlVM

class RmVideoUrlResultHandler(private val vm: MganWordUrlVM, private val url: String) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val bean = result as AfterRMVideoBean?
        if (bean?.url == null) {
            showShortToastIfValid(bean?.title)
        } else {
            // The url field only chooses this branch; the value stored is down, and urlError
            // receives the url this handler was built with.
            vm.urlResult.set(bean.down)
            vm.urlError.set(url)
        }
    }
}
