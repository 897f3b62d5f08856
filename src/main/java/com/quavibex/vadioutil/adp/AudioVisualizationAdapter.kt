/*
 * Binds a list of integers as bars, using each value as the height of the item's viewOne view.
 */
package com.quavibex.vadioutil.adp

import android.view.View
import com.quavibex.vadioutil.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AudioVisualizationAdapter(data: ArrayList<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_visualization, data) {

    /**
     * Values are used as raw pixels with no dp conversion, so a value of 40 gives a 40-pixel bar
     * on any screen density.
     */
    override fun convert(holder: BaseViewHolder, item: Int) {

        // 获取当前item的高度
        val dimension = item

        // 获取item中的viewOne视图
        val inflate = holder.getView<View>(R.id.viewOne)

        // 获取该视图的布局参数
        val layoutParams = inflate.layoutParams

        // 将dimension赋值给布局参数的高度
        layoutParams.height = dimension

        // 将设置好的布局参数设置到该视图中
        inflate.layoutParams = layoutParams

    }

}
