/*
 * Shows each LvjingItem name in a text row styled by its select flag: selected rows get the select
 * background, the first text color and bold, and other rows get the normal background, the third
 * text color and a normal weight. The list passed to the constructor is used as the adapter's
 * data.
 */
package com.quavibex.vadioutil.adp

import android.graphics.Typeface
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.LvjingItem
import com.quavibex.vadioutil.ext.getAdapterColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QuchongAdapter(list: ArrayList<LvjingItem>) :
    BaseQuickAdapter<LvjingItem, BaseViewHolder>(R.layout.quchong_item, data = list) {

    override fun convert(holder: BaseViewHolder, item: LvjingItem) {
        val tvview = holder.getView<TextView>(R.id.rl_title_view) as TextView
        tvview.text = item.name
        // Background, color and typeface are all set in both branches, so no style carries over
        // when a row is recycled.
        if (item.select) {
            tvview.setBackgroundResource(R.drawable.tl_quchong_select_back)
            tvview.setTextColor(getAdapterColor(R.color.color_text_1))
            tvview.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tvview.setBackgroundResource(R.drawable.tl_quchong_normal_back)
            tvview.setTextColor(getAdapterColor(R.color.color_text_3))
            tvview.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

}
