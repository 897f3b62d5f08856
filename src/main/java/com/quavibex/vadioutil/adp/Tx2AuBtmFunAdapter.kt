/*
 * Binds each item's icon resource into iv_cut and its text into tv_cut. The adapter is built with
 * layout id 0 and no initial data.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.Tx2AuBtmFunBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class Tx2AuBtmFunAdapter protected constructor() : BaseQuickAdapter<Tx2AuBtmFunBean, BaseViewHolder>(0, null) {

    override fun convert(holder: BaseViewHolder, item: Tx2AuBtmFunBean) {
        holder.getView<ImageView>(R.id.iv_cut).setImageResource(item.resId)
        holder.getView<TextView>(R.id.tv_cut).text = item.text
    }
}
