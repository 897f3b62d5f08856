/*
 * Handles the camera permission result for a fragment: a refusal shows a short toast, and approval
 * calls onCameraPermissionGranted.
 */
package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.ext.showShortToastIfValid

class CameraPermissionCallback(private val fragment: BaseFragment) : PermissionUtils.SimpleCallback {

    override fun onDenied() {
        showShortToastIfValid("您拒绝了相机权限，无法打开相机")
    }

    override fun onGranted() {
        fragment.onCameraPermissionGranted()
    }
}
