package app.ui

import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import androidx.databinding.ViewDataBinding

class DismissFragmentLoadingDialog(
    private val fragment: BaseVMFragment<BaseViewModel, ViewDataBinding>
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored; nothing happens when dialog is null.
     */
    override fun invoke(it: Boolean) {
        fragment.dialog?.dismiss()
    }
}
