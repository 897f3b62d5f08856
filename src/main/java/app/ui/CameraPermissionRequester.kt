/*
 * Dialog listener that, once confirmed, requests the given permissions for a HomeFM fragment and
 * passes the result to CameraPermissionCallback.
 */
package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.frm.HomeFM

class CameraPermissionRequester(
    permissions: ArrayList<String>,
    fragment: HomeFM,
) : TextDialog.TextDialogListener {

    val permissions: List<String> = permissions
    /**
     * Held as BaseFragment, which is the type CameraPermissionCallback takes.
     */
    val fragment: BaseFragment = fragment

    override fun onConfirm() {
        // Confirming the dialog starts the request; CameraPermissionCallback receives the result.
        PermissionUtils.permission(*permissions.toTypedArray()).callback(
            CameraPermissionCallback(fragment)
        ).request()
    }

    /**
     * Cancelling makes no request.
     */
    override fun onCancel() {}
}
