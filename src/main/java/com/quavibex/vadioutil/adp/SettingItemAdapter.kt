/*
 * Binds each settings row's label and puts cacheSize in its secondary text. No other view in the
 * row is touched, so those views keep their layout defaults.
 */
package com.quavibex.vadioutil.adp

import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.SetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettingItemAdapter : BaseQuickAdapter<SetBean, BaseViewHolder>(R.layout.item_setting, null) {

    override fun convert(holder: BaseViewHolder, item: SetBean) {
        holder.setText(R.id.tv_tag_name, item.text)
            .setText(R.id.setting_text_sub, item.cacheSize)
    }
}
