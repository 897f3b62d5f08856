/*
 * Wires the inner clip grid's long press to MultiCutAdatper.dragFunc, pairing the outer group
 * row's position with the clip's index.
 */
package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavibex.vadioutil.adp.MultiCutAdatper
import com.quavibex.vadioutil.beans.MultiCutBean

/** Long press on a clip in the grid of the group row [holder]: starts dragging it. */
class ChildItemLongClickListener(private val adapter: MultiCutAdatper, private val holder: BaseViewHolder) : OnItemLongClickListener {
    override fun onItemLongClick(child: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // The outer row comes from layoutPosition at the moment of the press; the cast expects the
        // inner adapter to hold VideoInfo items.
        adapter.dragFunc(view, child.data[position] as MultiCutBean.VideoInfo, holder.layoutPosition, position)
        return true
    }
}
