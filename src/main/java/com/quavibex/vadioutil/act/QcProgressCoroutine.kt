/*
 * Maps a progress value onto the dialog: zero shows the busy state only, positive values also pass
 * the value to showProgress, and negative values dismiss the dialog.
 */
package com.quavibex.vadioutil.act

import com.quavibex.vadioutil.dialog.LoadingProgressDialog

internal fun QCErCAct.qcProgressCoroutine(it: Int?) {
    if (it != 0) {
        if (it!! > 0) {
            loadingDialog.showProcessing()
            loadingDialog.showProgress("视频处理中", it, 4)
        } else {
            loadingDialog.dismiss()
        }
    } else {
        loadingDialog.showProcessing()
    }
}
