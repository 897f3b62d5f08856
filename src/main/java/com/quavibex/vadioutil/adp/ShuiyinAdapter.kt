/*
 * Binds each item's drawable resource as the row image background and its name as the title. The
 * adapter has no selection or click logic of its own.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.ShuiyinBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShuiyinAdapter : BaseQuickAdapter<ShuiyinBean, BaseViewHolder>(R.layout.item_shuiyi, null) {

    override fun convert(holder: BaseViewHolder, item: ShuiyinBean) {
        holder.getView<ImageView>(R.id.item_image).setBackgroundResource(item.image)
        holder.setText(R.id.rl_title_view, item.name)
    }
}
