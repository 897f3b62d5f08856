/*
 * Boolean callback that dismisses an activity's loading dialog, ignoring the value passed in.
 */
package app.ui

import com.quavibex.vadioutil.base.BaseVMActivity

class HideLoadingAction(
    private val activity: BaseVMActivity<*, *>,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        activity.dismissLoadingDialog()
    }
}
