/*
 * String callback that shows a view-model fragment's loading dialog and is paired with
 * DismissFragmentLoadingDialog.
 */
package app.ui

import com.quavibex.vadioutil.base.BaseVMFragment

class ShowFragmentLoadingDialog(
    private val fragment: BaseVMFragment<*, *>
) : (String) -> Unit {

    /**
     * The String argument is ignored.
     */
    override fun invoke(it: String) {
        fragment.mLoadingDialog.show()
    }
}
