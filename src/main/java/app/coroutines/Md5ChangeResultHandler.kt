package app.coroutines

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.MD5ChangeBouthVM

/**
 * MD5ChangeBouthVM result handler.
 * Shows the title when no url came back, otherwise stores the result and the requested url.
 */
class Md5ChangeResultHandler(
    private val vm: MD5ChangeBouthVM,
    private val url: String,
): (AfterRMVideoBean?) -> Unit {
    override fun invoke(afterRMVideoBean: AfterRMVideoBean?) {
        // A null bean or a null url both toast the title, which may itself be null.
        if (afterRMVideoBean?.url == null) {
            showShortToastIfValid(afterRMVideoBean?.title)
        } else {
            vm.oldMd5.set(afterRMVideoBean.url)
            vm.newMd5.set(afterRMVideoBean.down)
            // outputPath takes the requested url, not a field from the response.
            vm.outputPath = url
        }
    }
}
