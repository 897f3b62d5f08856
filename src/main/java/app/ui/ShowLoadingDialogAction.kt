/*
 * String callback that shows an activity's loading dialog, ignoring the text it receives.
 */
package app.ui

import com.quavibex.vadioutil.base.BaseVMActivity

class ShowLoadingDialogAction(
    private val activity: BaseVMActivity<*, *>,
) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.mLoadingDialog.show()
    }
}
