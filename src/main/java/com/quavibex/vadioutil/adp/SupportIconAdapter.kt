/*
 * Loads each item's image through GlideUtil into the row icon and sets its name as the title. A
 * new GlideUtil is built from the adapter context on every bind.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.SupportBeanItem
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SupportIconAdapter : BaseQuickAdapter<SupportBeanItem, BaseViewHolder>(R.layout.icon_support_items, null) {

    override fun convert(holder: BaseViewHolder, item: SupportBeanItem) {
        GlideUtil(context).dspImage(item.image, holder.getView<ImageView>(R.id.item_img))
        holder.setText(R.id.rl_title_view, item.name)
    }
}
