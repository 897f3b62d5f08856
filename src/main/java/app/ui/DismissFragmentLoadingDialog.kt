/*
 * Boolean callback that dismisses a view-model fragment's loading dialog whatever value it
 * receives.
 */
package app.ui

import com.quavibex.vadioutil.base.BaseVMFragment

class DismissFragmentLoadingDialog(
    private val fragment: BaseVMFragment<*, *>
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored.
     */
    override fun invoke(it: Boolean) {
        fragment.dismissLoadingDialog()
    }
}
