/*
 * Holds observable payment-callback and course-card data for a course screen, plus the chosen
 * payment type.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.beans.PayBackBean

class CourseFMVM : BaseViewModel() {

    //支付信息
    val payBack = ObservableField<PayBackBean>()

    //课程信息
    val courseCards = ObservableField<List<CourseCard>>()

    /**
     * A plain var, not observable, that starts as wx.
     */
    var payType: String = "wx"


}
