/*
 * Displays the image strings passed in at construction, loading each one through GlideUtil into
 * the item's ivExport view.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ImageAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_iamge, data) {

    override fun convert(holder: BaseViewHolder, item: String) {

        val imageUrl = item

        val ivEnsure = holder.getView<ImageView>(R.id.ivExport)

        GlideUtil(context).dspImage(imageUrl, ivEnsure)

    }

}
