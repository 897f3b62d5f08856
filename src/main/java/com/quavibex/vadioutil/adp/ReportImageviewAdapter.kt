/*
 * Shows a grid of picked local image paths, where the literal string "add" stands for the tile
 * that adds another image.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportImageviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_iamge, null) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.add_img)
        val cancelimg = holder.getView<ImageView>(R.id.cancel_img)
        // For "add", add_img is hidden and cancel_img shows the add background with its source
        // cleared by resource 0. For a real path, cancel_img loads that file, its background is
        // cleared and add_img is shown.
        when(item) {
            "add" -> {
                img.visibility = View.GONE
                cancelimg.setBackgroundResource(R.mipmap.default_add_image)
                cancelimg.setImageResource(0)
            }
            else -> {
                img.visibility = View.VISIBLE
                GlideUtil(context).dsplocalImagePath(item, cancelimg)
                cancelimg.setBackgroundResource(0)
            }
        }
    }
}
