/*
 * Binds course lessons, styling the selected lesson differently from the others. The selected
 * lesson gets an animated icon and bold white number and title. The others get a circular icon
 * background, normal weight and grey text. Every row also shows its number, title, time and
 * last-watched text.
 */
package com.quavibex.vadioutil.adp

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.ext.getAdapterColor
import com.quavibex.vadioutil.util.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CourseClassAdapter :
    BaseQuickAdapter<CourseCard.Course, BaseViewHolder>(R.layout.item_course_class, null) {

    override fun convert(holder: BaseViewHolder, item: CourseCard.Course) {

        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val tvclassNum = holder.getView<TextView>(R.id.tvCourseNum)
        val tvclassTitle = holder.getView<TextView>(R.id.tvCourseTit)

        // Both branches set the icon, background, typefaces and colours, so a recycled holder
        // never keeps the previous item's selected look.
        if (item.select) {
            GlideUtil(context).dspImageGif(R.drawable.gif_course_playing, ivIcon)
            // A resource id of 0 clears the circle background behind the GIF.
            ivIcon.setBackgroundResource(0)
            tvclassNum.setTypeface(null, Typeface.BOLD)
            tvclassTitle.setTypeface(null, Typeface.BOLD)
        } else {
            ivIcon.setBackgroundResource(R.drawable.circle_bg_88_black)
            GlideUtil(context).dspImageGif(0,ivIcon)
            tvclassNum.setTypeface(null, Typeface.NORMAL)
            tvclassTitle.setTypeface(null, Typeface.NORMAL)
        }

        // The index is zero-based and the number is padded to two digits: index 0 gives 第01课,
        // index 8 gives 第09课, and index 9 gives 第10课.
        holder.setText(R.id.tvCourseNum, "第${if (item.index < 9) "0${item.index + 1}" else "${item.index + 1}"}课")
            .setText(R.id.tvCourseTit, item.title)
            .setText(R.id.tvcCourseTime, item.time)
            .setText(R.id.tvLastLearn, item.histOry?.lastWth ?: "暂未开始学习")
            .setTextColor(R.id.tvCourseNum, if (item.select) getAdapterColor(R.color.white) else getAdapterColor(R.color.black_66))
            .setTextColor(R.id.tvCourseTit, if (item.select) getAdapterColor(R.color.white) else getAdapterColor(R.color.black_66))

    }

}
