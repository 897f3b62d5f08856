/*
 * Dialog listener that, once confirmed, requests the given runtime permissions for an activity and
 * sends the outcome through ActivityPermissionCallback.
 */
package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseActivity
import com.quavibex.vadioutil.dialog.TextDialog

class ActivityPermissionRequester(
    permissions: ArrayList<String>,
    activity: BaseActivity,
) : TextDialog.TextDialogListener {

    /**
     * A read-only view of the constructor list; it is spread into a fresh array on each confirm.
     */
    val permissions: List<String> = permissions
    val activity: BaseActivity = activity

    /**
     * Confirming the dialog starts the runtime request; results go to ActivityPermissionCallback.
     */
    override fun onConfirm() {
        PermissionUtils.permission(*permissions.toTypedArray()).callback(
            ActivityPermissionCallback(activity)
        ).request()
    }

    /**
     * Cancelling requests nothing, so onPermissionsGranted is not called.
     */
    override fun onCancel() {
    }
}
