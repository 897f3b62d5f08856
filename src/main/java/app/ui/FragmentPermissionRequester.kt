/*
 * Dialog listener that, once confirmed, requests the given runtime permissions for a fragment and
 * sends the outcome through FragmentPermissionCallback.
 */
package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.dialog.TextDialog

class FragmentPermissionRequester(
    permissions: ArrayList<String>,
    fragment: BaseFragment,
) : TextDialog.TextDialogListener {

    /**
     * A read-only view of the constructor list, spread into an array when the request is built.
     */
    val permissions: List<String> = permissions
    val fragment: BaseFragment = fragment

    /**
     * Confirming the dialog starts the runtime request; results go to FragmentPermissionCallback.
     */
    override fun onConfirm() {
        PermissionUtils.permission(*permissions.toTypedArray()).callback(
            FragmentPermissionCallback(fragment)
        ).request()
    }

    /**
     * Cancelling makes no request.
     */
    override fun onCancel() {
    }
}
