/*
 * On an AppException, ends the video view model's loading state, then shows the error message as a
 * short toast through showShortToastIfValid.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.vm.MganWordVideoVM

class VideoErrorHandler(vmArg: MganWordVideoVM) : (AppException) -> Unit {
    val vm = vmArg
    override fun invoke(p1: AppException) {
        vm.isLoading.set(false)
        showShortToastIfValid(p1.errorMsg)
    }
}
