/*
 * Binds each string item into the tvWeekLetter text; no layout id is passed to the base
 * constructor.
 */
package com.quavibex.vadioutil.adp

import com.quavibex.vadioutil.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WeekLeterAdapter protected constructor() : BaseQuickAdapter<Any, BaseViewHolder>() {

    public override fun convert(holder: BaseViewHolder, item: Any) {
        val letter: String? = item as String
        holder.setText(R.id.tvWeekLetter, letter)
    }

}
