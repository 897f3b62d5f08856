/*
 * Binds video-editing function entries, setting each icon as the ImageView background and showing
 * its name.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.EditVideoFuncsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EtvideoFuncsAdapter : BaseQuickAdapter<EditVideoFuncsBean, BaseViewHolder>(R.layout.item_etvideo_func, null) {

    override fun convert(holder: BaseViewHolder, item: EditVideoFuncsBean) {
        holder.getView<ImageView>(R.id.ivFuncs)
            .setBackgroundResource(item.image)
        holder.setText(R.id.tvFuncs, item.name)
        // Hides ivMute when mute is false and shows it otherwise, so each rebind resets the view's
        // visibility.
        holder.setGone(R.id.ivMute, !item.mute)
    }

}
