/*
 * Handles the runtime permission result for an activity: a refusal shows a short toast, and
 * approval calls the activity's onPermissionsGranted.
 */
package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseActivity
import com.quavibex.vadioutil.ext.showShortToastIfValid

class ActivityPermissionCallback(private val activity: BaseActivity) :
    PermissionUtils.SimpleCallback {

    override fun onDenied() {
        showShortToastIfValid("您拒绝了权限要求，无法为您提供服务")
    }

    override fun onGranted() {
        activity.onPermissionsGranted()
    }
}
