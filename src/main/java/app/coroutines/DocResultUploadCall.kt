/*
 * Hands the uuid to the view model's pollStatus and does nothing else.
 */
package app.coroutines

import com.quavibex.vadioutil.vm.DocResultActVM

suspend fun DocResultUploadCall(
    vm: DocResultActVM,
    uuid:String
) {
    vm.pollStatus(uuid)
}
