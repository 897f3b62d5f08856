/*
 * Binds each string item into the tvWeek text and sets ivUnCheck visible only when that string is
 * null; no layout id is passed to the base constructor.
 */
package com.quavibex.vadioutil.adp

import com.quavibex.vadioutil.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WeekDayAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>() {

    public override fun convert(holder: BaseViewHolder, item: Any) {
        val week: String? = item as String
        holder.setText(R.id.tvWeek, week)
        holder.setVisible(R.id.ivUnCheck, week == null)
    }

}
