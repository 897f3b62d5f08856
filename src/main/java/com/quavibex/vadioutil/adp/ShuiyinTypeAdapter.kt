/*
 * Shows item titles and icons and gives the row at selectedPosition a highlighted back view, while
 * all other rows get the plain one.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.SYType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShuiyinTypeAdapter : BaseQuickAdapter<SYType, BaseViewHolder>(R.layout.item_shuiyin_type, null) {
    /**
     * Compared with holder.layoutPosition on every bind. Changing it does not redraw rows, so the
     * caller must refresh both the old and the new positions. It starts at 0, so the first row is
     * highlighted at first.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: SYType) {
        holder.setText(R.id.tv_title, item.title)
        holder.getView<ImageView>(R.id.img_type).setBackgroundResource(item.res)
        val viewBack = holder.getView<View>(R.id.view_back)
        if (selectedPosition == holder.layoutPosition) {
            viewBack.setBackgroundResource(R.drawable.tl_tubiao_back1)
        } else {
            viewBack.setBackgroundResource(R.drawable.tl_tubiao_back2)
        }
    }
}
