/*
 * Multi-type tool adapter that widens the first two positions relative to the screen width. Every
 * row also gets its name, description and image.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.ext.dpToPoint
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMainTopAdapter : BaseMultiItemQuickAdapter<HomeFuncsBean.Tool, BaseViewHolder>() {

    override fun convert(holder: BaseViewHolder, item: HomeFuncsBean.Tool) {

        // Width is the screen width minus 144dp: a 360dp-wide screen leaves 216dp for position 0.
        // Position 1 gets the screen width minus 260dp plus a 65dp left margin.
        if (holder.layoutPosition == 0) {
            holder.itemView.layoutParams.width = (ScreenUtils.getScreenWidth() - dpToPoint(144)).toInt()
        } else if (holder.layoutPosition == 1) {
            holder.itemView.layoutParams.apply {
                // The RecyclerView must use a GridLayoutManager, because this cast throws
                // ClassCastException for any other params type.
                this as GridLayoutManager.LayoutParams
                width = (ScreenUtils.getScreenWidth() - dpToPoint(260)).toInt()
                leftMargin = dpToPoint(65).toInt()
            }
        }

        holder.setText(R.id.tvToolName, item.name)
            .setText(R.id.tvDesc, item.desc)

        val ivV2T = holder.getView<ImageView>(R.id.ivV2T)
        GlideUtil(context).dspImage(item.image,ivV2T)

    }

}
