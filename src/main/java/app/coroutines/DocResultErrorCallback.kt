/*
 * Handles a failed document request by always clearing running and collapsing expanded; the error
 * code picks what else happens.
 */
package app.coroutines

import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.net.AppException
import com.quavibex.vadioutil.vm.DocResultActVM

class DocResultErrorCallback(private val vm: DocResultActVM) : (AppException) -> Unit {

    override fun invoke(e: AppException) {
        vm.running = false
        // Code 4031 moves pageIndex on by one (2 becomes 3), code 1000 is silently dropped, and
        // any other code shows errorMsg as a toast.
        if(e.errCode==4031){
            vm.pageIndex.set(vm.pageIndex.get()?.plus(1))
        }else if(e.errCode==1000){

        }else{
            showShortToastIfValid(e.errorMsg)
        }
        vm.expanded.set(false)

    }

}
