/*
 * Shows or dismisses the edit screen's progress dialog from the bean's checked flag, and ignores
 * beans whose name is empty.
 */
package com.quavibex.vadioutil.act

import android.text.TextUtils
import com.quavibex.vadioutil.beans.CheckStringBean

suspend fun editVideoProgressCoroutine(it: CheckStringBean, act: EditVideoAct) {
    if (!TextUtils.isEmpty(it.name)) {
        if (it.checked) {
            act.progressDialog.showProcessing()
        } else {
            act.progressDialog.dismiss()
        }
    }

}
