/*
 * Handles a fragment's runtime permission result: a refusal shows a short toast, and approval
 * calls the fragment's onPermissionsGranted.
 */
package app.ui

import com.blankj.utilcode.util.PermissionUtils
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.ext.showShortToastIfValid

class FragmentPermissionCallback(private val fragment: BaseFragment) :
    PermissionUtils.SimpleCallback {

    override fun onDenied() {
        showShortToastIfValid("您拒绝了权限要求，无法为您提供服务")
    }

    override fun onGranted() {
        fragment.onPermissionsGranted()
    }
}
