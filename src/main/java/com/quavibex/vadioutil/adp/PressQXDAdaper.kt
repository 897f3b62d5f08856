/*
 * Lists three fixed quality labels that all start unchecked. The checked one gets the highlighted
 * background and the others get the plain one. This adapter never changes the checked flag itself.
 */
package com.quavibex.vadioutil.adp

import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.CheckStringBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PressQXDAdaper : BaseQuickAdapter<CheckStringBean, BaseViewHolder>(
    R.layout.item_press_item,
    arrayListOf(
        CheckStringBean(false, "高清"),
        CheckStringBean(false, "标清"),
        CheckStringBean(false, "流畅")
    )
) {

    override fun convert(holder: BaseViewHolder, item: CheckStringBean) {
        val textView = holder.getView<TextView>(R.id.rl_title_view)
        textView.text = item.name
        // Only the background changes with selection. The text style stays whatever the layout
        // defines.
        if (item.checked) {
            textView.setBackgroundResource(R.drawable.tl_xinjian_yunbak_img)
        } else {
            textView.setBackgroundResource(R.drawable.tl_edtheise_back)
        }
    }
}
