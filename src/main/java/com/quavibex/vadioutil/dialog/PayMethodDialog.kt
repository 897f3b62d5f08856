/*
 * A bottom sheet that turns the chosen payment method into a string and passes it, with the
 * course, to PayListener.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.beans.CourseCard
import app.callback.SecondaryClickDispatcher
import listeners.PayMethodClickListener

/**
 * Buying one course: shows [courseCard] (set before each show), WeChat or Alipay is picked, and
 * the pay button hands the method ("wx" or "ali") and the course to the listener.
 */
class PayMethodDialog(context: Context) : BaseDialog(context) {

    interface PayListener {
        fun onPay(payMethod: String, courseCard: CourseCard?)
    }

    @JvmField var courseCard: CourseCard? = null
    /**
     * lateinit and set in initViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkBoxWx: CheckBox
    lateinit var checkBoxAli: CheckBox
    private var payListener: PayListener? = null

    fun setListener(listener: PayListener) {
        payListener = listener
    }

    override fun getLayoutId() = R.layout.dialog_pay_method

    override fun initViews() {
        checkBoxWx = findViewById(R.id.cbWechat)!!
        checkBoxAli = findViewById(R.id.cbAli)!!
        // The shared click listeners take this dialog and a case number that picks their branch: 0
        // and 1 here, 8 in SecondaryClickDispatcher.
        findViewById<View>(R.id.wxSelected)!!.setOnClickListener(PayMethodClickListener(this, 0))
        findViewById<View>(R.id.ivClose)!!.setOnClickListener(PayMethodClickListener(this, 1))
        findViewById<View>(R.id.aliSelected)!!.setOnClickListener(SecondaryClickDispatcher(this, 8))
        findViewById<View>(R.id.tvPayClick)!!.setOnClickListener {
            dismiss()
            // Only a checked WeChat box gives "wx"; every other state, including neither box
            // checked, gives "ali". With no listener set the button only closes.
            payListener?.onPay(if (checkBoxWx.isChecked) "wx" else "ali", courseCard)
        }
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The back key can close the dialog, and then onPay is not called.
        setCancelable(true)
    }

    /** Runs on every show, so the texts follow the course last set. */
    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tvCourseName)!!.text = courseCard?.name
        // A null course or course list shows 共0节 and a missing amount shows ￥ alone; a course with
        // 12 lessons shows 共12节.
        findViewById<TextView>(R.id.tvNumOfCourse)!!.text = "共${courseCard?.courses?.size ?: 0}节"
        findViewById<TextView>(R.id.tvCoursePrice)!!.text = "￥${courseCard?.amount ?: ""}"
    }
}
