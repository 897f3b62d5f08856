/*
 * Binds tab items into item_tab_main rows through BaseQuickAdapter, showing each name and an icon
 * that depends on selection state.
 */
package com.quavibex.vadioutil.widget

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.player.TabItem

class TabAdapter(data: MutableList<TabItem>) : BaseQuickAdapter<TabItem, BaseViewHolder>(R.layout.item_tab_main, data) {
    override fun convert(holder: BaseViewHolder, item: TabItem) {
        holder.setText(R.id.tv_tab_tx, item.name)
        var iv_tab_icon=holder.getView<ImageView>(R.id.iv_tab_img)
        // Selected items show icons and the others show iconNormal, each set as the background
        // drawable.
        if(item.selected){
            iv_tab_icon.setBackgroundResource(item.icons)
        }else{
            iv_tab_icon.setBackgroundResource(item.iconNormal)
        }
    }
}
