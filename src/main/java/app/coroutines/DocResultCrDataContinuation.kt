/*
 * Suspends on the view model's crData, always passing null as its argument.
 */
package app.coroutines

import com.quavibex.vadioutil.vm.DocResultActVM

suspend fun crDataContinuation(vmArg: DocResultActVM) = vmArg.crData(null)
