/*
 * Binds four preset entries, two mirror labels and two symmetry labels, each with its own icon,
 * into a list row. Every entry starts unchecked and this adapter never changes the checked flag,
 * so the caller sets it on an item and then refreshes that row.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.CheckImageBean
import com.quavibex.vadioutil.ext.getAdapterColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MirrowDAdaper : BaseQuickAdapter<CheckImageBean, BaseViewHolder>(
    R.layout.item_mirrow_item,
    arrayListOf(
        CheckImageBean(false, "左右镜像", R.mipmap.mirrow_1),
        CheckImageBean(false, "上下镜像", R.mipmap.mirrow_2),
        CheckImageBean(false, "左右对称", R.mipmap.mirrow_3),
        CheckImageBean(false, "上下对称", R.mipmap.mirrow_4)
    )
) {

    override fun convert(holder: BaseViewHolder, item: CheckImageBean) {
        val textView = holder.getView<TextView>(R.id.rl_title_view)
        textView.text = item.name
        val imgView = holder.getView<ImageView>(R.id.imgView)
        imgView.setImageResource(item.image)
        // Both branches set the text color and the icon color filter, so a recycled row never
        // keeps the tint of the entry it showed before.
        if (item.checked) {
            textView.setTextColor(getAdapterColor(R.color.color_themes))
            imgView.setColorFilter(getAdapterColor(R.color.color_themes))
        } else {
            textView.setTextColor(getAdapterColor(R.color.color_text_1))
            imgView.setColorFilter(getAdapterColor(R.color.color_text_1))
        }
    }
}
