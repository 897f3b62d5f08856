/*
 * Binds VIPBackBean.Price entries into item_vip_types rows, showing the name, the current amount,
 * the description and a struck-through original amount. Each row is styled as selected or
 * unselected by comparing its layout position with selectedPosition. Since selectedPosition is a
 * plain field, changing it does not restyle anything until the affected rows are bound again.
 */
package com.quavibex.vadioutil.adp

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.ext.getAdapterColor
import com.quavibex.vadioutil.ext.trimTrailingZero
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VipTypeItemAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_vip_types) {

    /**
     * Row index drawn with the selected style; it starts at 0, so the first row is highlighted
     * until a caller changes it.
     */
    var selectedPosition = 0

    public override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a Price; any other type makes this cast throw ClassCastException.
        val price = item as VIPBackBean.Price
        holder.setText(R.id.tvTitle, price.name)
            .setText(R.id.tvnewPrice, trimTrailingZero(price.amount.toString()))
        holder.setText(R.id.tvoldPrice, price.desc)
            .setText(R.id.tvInfo, "原价：" + trimTrailingZero(price.origin_amount.toString()))

        val mLLRoot = holder.getView<View>(R.id.mLLRoot)
        val tvInfo = holder.getView<TextView>(R.id.tvoldPrice) //描述
        val tvInfo2 = holder.getView<TextView>(R.id.tvInfo)
        // The strike-through flag is OR'd onto the existing flags on every bind, so the original
        // price is always crossed out, including in recycled rows.
        tvInfo2.paintFlags = tvInfo2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val tvName = holder.getView<TextView>(R.id.tvTitle);
        val tvDollar = holder.getView<TextView>(R.id.tvDollar)
        val tvnewPrice = holder.getView<TextView>(R.id.tvnewPrice)
        // Both branches set the same seven properties, so a recycled row never keeps the other
        // state's look; with selectedPosition = 2, only the row at layout position 2 gets
        // bg_vtype_s and white title and price.
        if (holder.layoutPosition == selectedPosition) {
            mLLRoot.setBackgroundResource(R.mipmap.bg_vtype_s)
            tvInfo.setBackgroundResource(R.drawable.linear_fedede_fff1ea)
            tvInfo.setTextColor(getAdapterColor(R.color.ff724d))
            tvInfo2.setTextColor(getAdapterColor(R.color.all_99))
            tvName.setTextColor(getAdapterColor(R.color.white))
            tvDollar.setTextColor(getAdapterColor(R.color.white))
            tvnewPrice.setTextColor(getAdapterColor(R.color.white))
        } else {
            mLLRoot.setBackgroundResource(R.mipmap.bg_vtype_n)
            tvInfo.setTextColor(getAdapterColor(R.color.all_33))
            tvInfo.setBackgroundResource(R.drawable.shape_fei3_i4_i0)
            tvInfo2.setTextColor(getAdapterColor(R.color.all_33))
            tvName.setTextColor(getAdapterColor(R.color.all_66))
            tvDollar.setTextColor(getAdapterColor(R.color.all_999))
            tvnewPrice.setTextColor(getAdapterColor(R.color.all_999))
        }

        // The sign badge is visible only when the price type is exactly "life_time"; any other
        // value, including null, hides it.
        holder.setVisible(R.id.tv_sign, price.type == "life_time")
    }
}
