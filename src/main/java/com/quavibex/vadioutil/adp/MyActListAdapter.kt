/*
 * Binds a row with a label, a background icon and an optional arrow and switch, each shown as the
 * item's flags say.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import android.widget.Switch
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.MyActFunListItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyActListAdapter : BaseQuickAdapter<MyActFunListItemBean, BaseViewHolder>(R.layout.item_myact_list, null) {

    override fun convert(holder: BaseViewHolder, item: MyActFunListItemBean) {
        holder.setText(R.id.tv_tag_name, item.text)
        val imgView = holder.getView<ImageView>(R.id.imageView)
        imgView.setBackgroundResource(item.icon)
        holder.setVisible(R.id.pd_arrow, item.showArr)
            .setVisible(R.id.tat_switch, item.showCheckBox)
        holder.getView<Switch>(R.id.tat_switch).isChecked = item.switchChecked
        // Switch changes are written back into item.switchChecked, so the row shows the same state
        // after it is bound again. The listener is attached only to rows whose switch is visible.
        if (item.showCheckBox) {
            holder.getView<Switch>(R.id.tat_switch).setOnCheckedChangeListener { _, checked -> item.switchChecked = checked }

        }
    }




}
