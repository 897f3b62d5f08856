/*
 * Binds a row that compares one privilege for VIP and normal users. Each column either shows its
 * raw text or swaps it for a check or cross image. Both columns follow the same rule on their own
 * string: vip drives user and imgVip, and normal drives vipUser and imgnoVip.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.VIPBackBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RightAdapter : BaseQuickAdapter<VIPBackBean.VipConfig, BaseViewHolder>(R.layout.item_vip_rights, null) {

    override fun convert(holder: BaseViewHolder, item: VIPBackBean.VipConfig) {
        holder.setText(R.id.privilege, item.privilege)
            .setText(R.id.user, item.vip)
            .setText(R.id.vipUser, item.normal)
        val vipTV = holder.getView<TextView>(R.id.user)
        val vipImg = holder.getView<ImageView>(R.id.imgVip)
        // Matching is exact and case-sensitive. "true" shows the check image and "false" shows the
        // cross image, each with the text hidden. Any other value, such as "True" or "10 times",
        // hides the image and shows the text that was already set above.
        when {
            "true" == item.vip -> {
                vipImg.visibility = View.VISIBLE
                vipTV.visibility = View.GONE
                vipImg.setBackgroundResource(R.mipmap.vip_right_gou)
            }
            "false" == item.vip -> {
                vipImg.visibility = View.VISIBLE
                vipTV.visibility = View.GONE
                vipImg.setBackgroundResource(R.mipmap.vip_right_x)
            }

            else ->{
                vipImg.visibility = View.GONE
                vipTV.visibility = View.VISIBLE
            }
        }
        val NvipTv = holder.getView<TextView>(R.id.vipUser)
        val nVipImg = holder.getView<ImageView>(R.id.imgnoVip)
        // The normal-user column repeats the vip column logic on item.normal. For example, normal
        // = "false" with vip = "3" shows a cross in this column and the text "3" in the vip
        // column.
        when {
            "true" == item.normal -> {
                nVipImg.visibility = View.VISIBLE
                NvipTv.visibility = View.GONE
                nVipImg.setBackgroundResource(R.mipmap.vip_right_gou)
            }
            "false" == item.normal -> {
                nVipImg.visibility = View.VISIBLE
                NvipTv.visibility = View.GONE
                nVipImg.setBackgroundResource(R.mipmap.vip_right_x)
            }

            else ->{
                nVipImg.visibility = View.GONE
                NvipTv.visibility = View.VISIBLE
            }
        }
    }
}
