package com.quavibex.vadioutil.frm

import android.view.View
import com.quavibex.vadioutil.databinding.FmVideoListBinding

/**
 * The cover and title views are shown when swipe is enabled and set to GONE, taking no space,
 * otherwise.
 */
internal fun LocalVideoListFM.toggleVisibility(isSwipeEnabled: Boolean) {
    if (!isSwipeEnabled) {
        (selfVB as FmVideoListBinding).coverView.visibility = View.GONE
        (selfVB as FmVideoListBinding).titleView.visibility = View.GONE
    } else {
        (selfVB as FmVideoListBinding).coverView.visibility = View.VISIBLE
        (selfVB as FmVideoListBinding).titleView.visibility = View.VISIBLE
    }
}
