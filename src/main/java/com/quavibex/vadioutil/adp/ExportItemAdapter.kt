/*
 * Binds the export options passed in at construction, setting each row's icon resource as the
 * ImageView background and its label as the row text.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.ExportBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ExportItemAdapter(data:ArrayList<ExportBean>) : BaseQuickAdapter<ExportBean, BaseViewHolder>(R.layout.item_export, data) {

    override fun convert(holder: BaseViewHolder, item: ExportBean) {
        holder.getView<ImageView>(R.id.ivExport)
            .setBackgroundResource(item.icon)
        holder.setText(R.id.tvExportName, item.text)
    }

}
