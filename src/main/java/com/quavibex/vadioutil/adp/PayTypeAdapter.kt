/*
 * Binds a payment option row with an icon and a name. The checked item gets the highlighted
 * background and white text, and every other item gets the grey background and the second text
 * color. The checked flag lives on the PayMethod items and is never changed here.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.PayMethod
import com.quavibex.vadioutil.ext.getAdapterColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PayTypeAdapter : BaseQuickAdapter<PayMethod, BaseViewHolder>(R.layout.item_pey_type, null) {

    override fun convert(holder: BaseViewHolder, item: PayMethod) {
        holder.getView<ImageView>(R.id.pay_img).setBackgroundResource(item.icon)
        holder.setText(R.id.pay_method, item.method)
        val layout = holder.getView<View>(R.id.pay_layout)
        val nametv = holder.getView<TextView>(R.id.pay_method)
        // Both branches set the background and the text color, so a recycled row cannot keep the
        // checked look of another item.
        if (item.checked) {
            layout.setBackgroundResource(R.drawable.tl_goumai_paybak_img)
            nametv.setTextColor(getAdapterColor(R.color.color_white))
        } else {
            layout.setBackgroundResource(R.drawable.tl_goumai_paybak_hui_img)
            nametv.setTextColor(getAdapterColor(R.color.color_text_2))
        }
    }
}
