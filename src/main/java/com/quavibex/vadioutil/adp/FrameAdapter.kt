/*
 * Shows frame thumbnails at a fixed width of one eighth of the screen, loading each image from a
 * URI string and clearing it when the string is empty.
 */
package com.quavibex.vadioutil.adp

import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.FramesBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FrameAdapter : BaseQuickAdapter<FramesBean, BaseViewHolder>(R.layout.item_frame_image, null) {

    /**
     * Computed once, when the adapter is created: a 1080-pixel-wide screen gives 135-pixel frames,
     * so eight frames span the screen.
     */
    val frameWidth = ScreenUtils.getScreenWidth() / 8

    override fun convert(holder: BaseViewHolder, item: FramesBean) {
        holder.itemView.layoutParams.width = frameWidth
        val itemImage = holder.getView<ImageView>(R.id.ivExport)
        // Null and empty strings both clear the image, so a recycled holder never shows the
        // previous frame.
        if(TextUtils.isEmpty(item.image)){
            itemImage.setImageResource(0)
        } else {
            itemImage.setImageURI(Uri.parse(item.image))
        }
    }

}
