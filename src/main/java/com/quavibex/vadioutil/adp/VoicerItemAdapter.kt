/*
 * Binds VoicerListBeanItem.RvItem entries into item_voicer rows by choosing a header icon from the
 * item's header number and filling in the title and subtitle.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.VoicerListBeanItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VoicerItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_voicer) {
    public override fun convert(holder: BaseViewHolder, item: Any) {
        val rvItem: VoicerListBeanItem.RvItem = item as VoicerListBeanItem.RvItem
        val ivType = holder.getView<ImageView>(R.id.ivImage)
        // Header values 1 to 8 each select header_icon_1 to header_icon_8. Any other value leaves
        // ivImage unchanged, so a recycled row keeps the icon from the item it showed before.
        when (rvItem.header) {
            1 -> {
                ivType.setImageResource(R.mipmap.header_icon_1)
            }

            2 -> {
                ivType.setImageResource(R.mipmap.header_icon_2)
            }

            3 -> {
                ivType.setImageResource(R.mipmap.header_icon_3)
            }

            4 -> {
                ivType.setImageResource(R.mipmap.header_icon_4)
            }

            5 -> {
                ivType.setImageResource(R.mipmap.header_icon_5)
            }

            6 -> {
                ivType.setImageResource(R.mipmap.header_icon_6)
            }

            7 -> {
                ivType.setImageResource(R.mipmap.header_icon_7)
            }

            8 -> {
                ivType.setImageResource(R.mipmap.header_icon_8)
            }
        }
        holder.setText(R.id.tvName, rvItem.title)
            .setText(R.id.tvDes, rvItem.subTitle);
    }
}
