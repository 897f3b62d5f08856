/*
 * Shows the processing dialog when the flag is true, otherwise dismisses it.
 */
package com.quavibex.vadioutil.act

fun Video2AudioAct.loadingToggleCoroutine(it: Boolean) {
    if (it) {
        loadingDialog?.showProcessing()
    } else {
        loadingDialog?.dismiss()
    }
}
