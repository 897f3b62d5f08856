/*
 * Binds tool entries, setting each tool's name and loading its image through GlideUtil into the
 * ivV2T view.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.HomeFuncsBean
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeBtmFucsAdapter :
    BaseQuickAdapter<HomeFuncsBean.OtherTool, BaseViewHolder>(R.layout.item_home_fun_btm, null) {

    override fun convert(holder: BaseViewHolder, item: HomeFuncsBean.OtherTool) {

        holder.setText(R.id.tvName, item.name)

        val ivV2T = holder.getView<ImageView>(R.id.ivV2T)

        GlideUtil(context).dspImage(item.image, ivV2T)

    }

}
