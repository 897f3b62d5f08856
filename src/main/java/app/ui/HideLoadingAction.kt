package app.ui

import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import androidx.databinding.ViewDataBinding

class HideLoadingAction(
    private val activity: BaseVMActivity<BaseViewModel, ViewDataBinding>,
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored; every call dismisses the dialog.
     */
    override fun invoke(it: Boolean) {
        activity.dismissLoadingDialog()
    }
}
