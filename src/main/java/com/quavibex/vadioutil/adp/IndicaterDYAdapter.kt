/*
 * Draws one indicator segment per CheckBean, giving selected items one background drawable and the
 * rest another.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.CheckBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IndicaterDYAdapter(data: ArrayList<CheckBean>) :
    BaseQuickAdapter<CheckBean, BaseViewHolder>(R.layout.item_indicater, data) {

    override fun convert(holder: BaseViewHolder, item: CheckBean) {

        val item = item

        val viewSpace = holder.getView<View>(R.id.viewSpace)
        // Both branches set a background, so a recycled segment never keeps a stale selection
        // look.
        if (item.select) {
            viewSpace.setBackgroundResource(R.drawable.shape_e0_e0_5dp)
        } else {
            viewSpace.setBackgroundResource(R.drawable.shape_line_e0_corner_vertical)
        }

    }

}
