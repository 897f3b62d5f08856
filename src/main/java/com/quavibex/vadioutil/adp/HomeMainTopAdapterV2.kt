/*
 * Binds tools as cover images only, loading each tool's image into ivCover through GlideUtil; name
 * and description are not shown.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMainTopAdapterV2 : BaseQuickAdapter<HomeFuncsBean.Tool, BaseViewHolder>(R.layout.item_home_funtv2, null) {

    override fun convert(holder: BaseViewHolder, item: HomeFuncsBean.Tool) {

        val ivV2T = holder.getView<ImageView>(R.id.ivCover)

        GlideUtil(context).dspImage(item.image, ivV2T)

    }

}
