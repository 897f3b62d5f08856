/*
 * Bridges a cell's long press to VideoCutItemAdapter.onDrageFunc with the clip at the holder's
 * current position.
 */
package listener

import android.view.View
import com.quavibex.vadioutil.adp.VideoCutItemAdapter

/** Long press on a clip cell: starts dragging that clip of group [VideoCutItemAdapter.position]. */
class ItemLongClickListener(private val adapter: VideoCutItemAdapter, private val holder: com.chad.library.adapter.base.viewholder.BaseViewHolder) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val pos = holder.bindingAdapterPosition
        // An unbound or stale holder reports a position outside data, so the press is left
        // unconsumed.
        if (pos < 0 || pos >= adapter.data.size) return false
        adapter.onDrageFunc(v, adapter.data[pos], adapter.position, pos)
        return true
    }
}
