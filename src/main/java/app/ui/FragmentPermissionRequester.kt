package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.dialog.TextDialog

class FragmentPermissionRequester(
    permissions: ArrayList<String>,
    fragment: BaseFragment,
) : TextDialog.TextDialogListener {

    val permissions: List<String> = permissions
    val fragment: BaseFragment = fragment

    /**
     * Cancelling the dialog, not confirming it, starts the runtime request; results go to
     * FragmentPermissionCallback.
     */
    override fun onCancel() {
        PermissionUtils.permission(*permissions.toTypedArray()).callback(
            FragmentPermissionCallback(fragment)
        ).request()
    }

    override fun onConfirm() {
    }
}
