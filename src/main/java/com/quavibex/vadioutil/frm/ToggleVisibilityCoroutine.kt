/*
 * Shows the cover and title views of LocalVideoListFM when swipe is enabled, and sets them to GONE
 * when it is not.
 */
package com.quavibex.vadioutil.frm

import android.view.View

internal fun LocalVideoListFM.toggleVisibility(isSwipeEnabled: Boolean) {
    if (!isSwipeEnabled) {
        selfVB.coverView.visibility = View.GONE
        selfVB.titleView.visibility = View.GONE
    } else {
        selfVB.coverView.visibility = View.VISIBLE
        selfVB.titleView.visibility = View.VISIBLE
    }
}
