/*
 * Shows one card per MultiCutBean, each card holding a five-column grid of its clips that is
 * driven by a new VideoCutItemAdapter. A full bind rebuilds that nested adapter and shows either
 * the empty placeholder or the bottom bar with the grid. A partial bind with PlayLoad payloads
 * keeps the nested adapter and forwards removal or change notices to it. dragFunc and
 * clickListener are shared by the nested adapters of all cards.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingListener
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.MultiCutBean
import com.quavibex.vadioutil.beans.PlayLoad
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import listener.ChildItemLongClickListener
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.ext.show

class MultiCutAdatper(val dragFunc: (View, MultiCutBean.VideoInfo, Int, Int) -> Unit): BaseQuickAdapter<MultiCutBean, BaseViewHolder>(R.layout.item_multi_cut, null) {
    /**
     * The same listener instance receives clip clicks from every card's nested grid.
     */
    var clickListener: DispatchingListener? = null

    override fun convert(holder: BaseViewHolder, item: MultiCutBean) {
        val emptyView = holder.getView<View>(R.id.lly_empty)
        val bottomView = holder.getView<View>(R.id.rl_bottom_layout)
        val recyclerView = holder.getView<RecyclerView>(R.id.rvScsList)
        if (item.videoPathList.isEmpty()) {
            emptyView.show()
            bottomView.hide()
            recyclerView.hide()
        } else {
            emptyView.hide()
            bottomView.show()
            recyclerView.show()
        }
        holder.setText(R.id.tv_title, "素材${item.index}")
        // The card's layout position at bind time becomes the nested adapter's position.
        val adp = VideoCutItemAdapter(item.videoPathList, holder.layoutPosition, dragFunc)
        recyclerView.setupRecycler(adp, GridLayoutManager(this.context, 5), spaceInit =  4)
        // Clicks and long-clicks on clips are wired up only when clickListener is already set at
        // bind time.
        if (clickListener != null) {
            adp.setOnItemClickListener(clickListener)
            adp.setOnItemLongClickListener(
                ChildItemLongClickListener(
                    this,
                    holder
                )
            )
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiCutBean,
        payloads: List<Any>
    ) {
        val recyclerView = holder.getView<RecyclerView>(R.id.rvScsList)
        payloads.forEach {
            val num = it as PlayLoad
            // PlayLoad type 0 removes the clip at posi. Any other type n is sent as Int payload n
            // - 1, so type 1 reaches VideoCutItemAdapter as 0 (hide bottom marker), type 2 as 1
            // (show it), and type 3 or more as a full clip redraw.
            if (num.type == 0) {
                recyclerView.adapter?.notifyItemRemoved(num.posi)
            } else {
                recyclerView.adapter?.notifyItemChanged(num.posi , num.type - 1)
            }
        }
    }
}
