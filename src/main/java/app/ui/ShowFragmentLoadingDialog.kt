package app.ui

import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import androidx.databinding.ViewDataBinding

class ShowFragmentLoadingDialog(
    private val fragment: BaseVMFragment<BaseViewModel, ViewDataBinding>
) : (String) -> Unit {

    /**
     * The String argument is ignored; nothing is shown when dialog is null.
     */
    override fun invoke(it: String) {
        fragment.dialog?.show()
    }
}
