package app.ui

import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import androidx.databinding.ViewDataBinding

class ShowLoadingDialogAction(
    private val activity: BaseVMActivity<BaseViewModel, ViewDataBinding>,
) : (String) -> Unit {

    /**
     * The String argument is ignored; every call shows the same dialog.
     */
    override fun invoke(it: String) {
        activity.mLoadingDialog.show()
    }
}
