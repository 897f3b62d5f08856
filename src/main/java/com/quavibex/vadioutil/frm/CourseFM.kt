/*
 * A fragment that lists courses in a two-column staggered grid and handles paying for them.
 * initData pushes the view model's course list into the adapter. Choosing a method in the pay
 * dialog sends a payment request, and any new payBack value is passed to PayUtils with the stored
 * pay type. On payment success, message 1044 is sent after a delay; it reloads user info through
 * MainActivity and closes the loading dialog. The cover view follows App.isVip when the view is
 * created, on resume and on pause.
 */
package com.quavibex.vadioutil.frm

import android.os.Message
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.callback.ItemClickDispatcher
import app.coroutines.CourseListRequest
import app.coroutines.CourseListSetter
import app.coroutines.ErrorToastHandler
import app.coroutines.PayBackSetter
import app.coroutines.PayCourseRequest
import app.coroutines.SilentErrorHandler
import app.ui.LogEntry
import com.blankj.utilcode.util.GsonUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.MainActivity
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.adp.CourseItemAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.beans.CourseCard
import com.quavibex.vadioutil.databinding.FragmentCourseBinding
import com.quavibex.vadioutil.dialog.PayMethodDialog
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.PayUtils
import com.quavibex.vadioutil.vm.CourseFMVM
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.ext.show

class CourseFM : BaseVMFragment<FragmentCourseBinding, CourseFMVM>() {
    val courseItemAdapter = CourseItemAdapter()

    lateinit var payUtils: PayUtils

    lateinit var payMethodDialog: PayMethodDialog

    /**
     * payUtils and payMethodDialog are lateinit and used in initData, so they must be created here
     * before initData runs.
     */
    override fun initView() {
        payUtils = PayUtils(mActivity)
        payMethodDialog = PayMethodDialog(requireContext())

        val footerView = View.inflate(
            context,
            R.layout.foolter_80dp,
            null
        )
        courseItemAdapter.addFooterView(footerView)

        selfVB.courseList.run {
            setupRecycler(
                courseItemAdapter,
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            )
        }
        updateBuyButtonVisibility()
    }

    override fun initData() {
        observe(selfVM.courseCards) {
            // A copy of each list is passed to setList, so later changes to the observed list do
            // not alter the adapter's data.
            courseItemAdapter.setList(ArrayList(it))
        }
        setFragmentClickListeners(selfVB.coverView)

        courseItemAdapter.setOnItemClickListener(ItemClickDispatcher(this, 2))

        observe(selfVM.payBack) {
            // payType is set in onPay below before the request starts, so this call reads the
            // method the user just picked.
            payUtils.payMoney(GsonUtils.toJson(it), selfVM.payType)
        }

        payMethodDialog.setListener(object : PayMethodDialog.PayListener {
            override fun onPay(payMethod: String, courseCard: CourseCard?) {
                val fmvm = selfVM
                // With no card, id is empty and amount is "0", so the request is still sent with
                // amount "0.0".
                val id = courseCard?.id ?: ""
                val amount = courseCard?.amount ?: "0"

                val map: HashMap<String, String> = HashMap<String, String>()
                map["pay_method"] = payMethod
                map["member_type"] = id
                // The amount is scaled to hundredths as a float string: "12.5" becomes "1250.0". A
                // non-numeric amount throws NumberFormatException here.
                map["amount"] = ((amount.toFloat() * 100).toString())
                fmvm.payType = payMethod
                fmvm.launchRequest(
                    PayCourseRequest(map),
                    PayBackSetter(fmvm),
                    ErrorToastHandler
                )
            }
        })

        // 初始化支付回调逻辑
        payUtils.setIPayUtilCallback(object : PayUtils.IPayUtilCallback {
            override fun onPaySuccess() {
                // Message 1044, handled in handleMessage two seconds later, is what dismisses the
                // loading dialog shown below. If handlerBase is null, nothing is posted.
                handlerBase?.sendEmptyMessageDelayed(1044, 2000)
                showShortToastIfValid("正在验证课程信息")
                mLoadingDialog.show()
            }

            override fun onPayFailure() {
            }
        })

        // The courseCards observer is registered above, before this request starts, so a value set
        // on that field is not missed.
        val fmvm = selfVM
        fmvm.launchRequest(
            CourseListRequest(),
            CourseListSetter(fmvm),
            SilentErrorHandler
        )

    }

    override fun onMessageReceived(message: LogEntry) {

    }

    override fun handleMessage(message: Message?) {
        when (message?.what) {
            1044 -> {
                // Only a MainActivity host has its user info reloaded; the success toast and
                // dialog dismissal happen with any host.
                if (mActivity is MainActivity) {
                    // 先刷新基本信息
                    val mainActivity = mActivity as MainActivity
                    val mainVM = mainActivity.selfVM
                    mainVM.loadBasicUserInfo()
                }
                showShortToastIfValid("购买成功")
                mLoadingDialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBuyCourseClick -> startActivityIfReady(VipAct::class.java)
        }
    }

    override fun bindViewModel(
        binding: FragmentCourseBinding,
        viewModel: CourseFMVM
    ) {
    }

    fun updateBuyButtonVisibility() {
        // App.isVip is read on every call, so a VIP change shows up at the next resume or pause.
        // Non-VIP users see the cover view, and VIP users have it set to GONE.
        if (App.isVip) {
            selfVB.coverView.hide()
        } else {
            selfVB.coverView.show()
        }
    }

    override fun onResume() {
        super.onResume()
        updateBuyButtonVisibility()
    }

    override fun onPause() {
        super.onPause()
        updateBuyButtonVisibility()
    }
}
