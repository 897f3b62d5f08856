package app.coroutines

import com.quavibex.vadioutil.beans.AfterRMVideoBean
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.FrmUrlMd5ChangeVM

/**
 * FrmUrlMd5ChangeVM video url result handler.
 * Shows the title when no url came back, otherwise stores the result.
 */
class FrmUrlResultHandler(
    private val vm: FrmUrlMd5ChangeVM
) : (AfterRMVideoBean?) -> Unit {
    override fun invoke(afterRMVideoBean: AfterRMVideoBean?) {
        // A null bean or a null url both toast the title instead.
        if (afterRMVideoBean?.url == null) {
            showShortToastIfValid(afterRMVideoBean?.title)
        } else {
            // Here url goes to newMd5Input and down goes to outputPath.
            vm.newMd5Input.set(afterRMVideoBean.url)
            vm.outputPath.set(afterRMVideoBean.down)
        }
    }
}
