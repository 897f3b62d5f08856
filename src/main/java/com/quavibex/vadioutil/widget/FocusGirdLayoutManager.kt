/*
 * A four-column GridLayoutManager whose two requestChildRectangleOnScreen overrides both return
 * false, so the RecyclerView does not scroll itself to bring a focused or requesting child into
 * view.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FocusGirdLayoutManager(context: Context?) :
    GridLayoutManager(context, 4) {

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean
    ): Boolean {
        return false
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        return false
    }
}
