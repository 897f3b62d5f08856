/*
 * Stores the home functions result in both the home view model and the App-wide field, so both
 * hold the same value, null included.
 */
package app.coroutines

import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.vm.FrmHomeVM

class HomeFuncsHandler(
    private val vm: FrmHomeVM
) : (HomeFuncsBean?) -> Unit {

    override fun invoke(res: HomeFuncsBean?) {
        vm.homeFuncs.set(res)
        App.homeFuncs = res
    }
}
