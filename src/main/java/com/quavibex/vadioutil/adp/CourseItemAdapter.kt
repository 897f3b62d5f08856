/*
 * Binds course cards with a price line that uses a smaller currency sign, plus the name, buyer
 * count, positive-review percentage, and a cover image loaded through GlideUtil.
 */
package com.quavibex.vadioutil.adp

import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseItemAdapter :
    BaseQuickAdapter<CourseCard, BaseViewHolder>(R.layout.course_item, null) {

    override fun convert(holder: BaseViewHolder, item: CourseCard) {

        SpanUtils
            .with(holder.getView(R.id.tvCoursePrice))
            .append("￥")
            .setFontSize(13, true)
            .append(item.amount)
            .create()

        holder
            .setText(R.id.tvCourseName, item.name)
            .setText(R.id.tvCoursePerson, item.soldNum.toString() + "人购买")
            .setText(R.id.tvCourseRecommend, item.cmtPercent.toString() + "%好评")

        GlideUtil(context).dspImage(item.img,holder.getView<ImageView>(R.id.ivIDesc))

    }

}
