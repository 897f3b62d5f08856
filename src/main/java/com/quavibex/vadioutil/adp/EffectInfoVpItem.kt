/*
 * Binds each list item to its video view, loading the item's video path with autoplay switched
 * off.
 */
package com.quavibex.vadioutil.adp

import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.EffectInfoVPItem
import com.quavibex.vadioutil.widget.EgVideoView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EffectInfoVpItem protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>(0, null) {
    override fun convert(holder: BaseViewHolder, o: Any) {
        // The cast throws ClassCastException for any entry that is not an EffectInfoVPItem.
        val item = o as EffectInfoVPItem
        val egVideoView = holder.getView<EgVideoView>(R.id.egVideoView)
        egVideoView.autoPlay = false
        egVideoView.setVideoPath(item.videoPath)
    }
}
