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
import app.coroutines.SilentErrorHandlerFour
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
import com.quavibex.vadioutil.vm.MainVM
import com.chad.library.adapter.base.BaseQuickAdapter
import views.hide
import views.setupRecycler
import views.show

/**
 * Course list page: loads course cards, pays for a chosen card, then refreshes user info after
 * payment succeeds.
 */
class CourseFM : BaseVMFragment<FragmentCourseBinding, CourseFMVM>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    val courseItemAdapter = CourseItemAdapter()

    lateinit var payUtils: PayUtils

    lateinit var payMethodDialog: PayMethodDialog

    /**
     * Must be set before initData, which registers the payment callback on it.
     */
    override fun initPayUtils() {
        payUtils = PayUtils(baseActivity)
    }

    override fun initData() {
        s().courseCards.observe {
            // Copies the received list before handing it to the adapter.
            courseItemAdapter.s(ArrayList(it))
        }
        setFragmentClickListeners(r().ivBuyCourseClick)

        courseItemAdapter.e = ItemClickDispatcher(this, 2)

        s().payBack.observe {
            // payType must already match this response; onPay sets it before sending the request.
            payUtils.payMoney(GsonUtils.toJson(it), s().payType)
        }

        payMethodDialog.setListener(object : PayMethodDialog.PayListener {
            override fun onPay(payMethod: String?, courseCard: CourseCard?) {
                val fmvm = s()
                // A missing card falls back to an empty id and amount "0".
                val id = courseCard?.id ?: ""
                val amount = courseCard?.amount ?: "0"

                val map: HashMap<String, String?> = HashMap<String, String?>()
                map["pay_method"] = payMethod
                map["member_type"] = id
                // Amount in hundredths as a Float string: "12.5" becomes "1250.0"; a non-numeric
                // amount throws here.
                map["amount"] = ((amount.toFloat() * 100).toString())
                fmvm.payType = payMethod
                fmvm.launchRequest(
                    PayCourseRequest(map, null),
                    PayBackSetter(fmvm),
                    ErrorToastHandler.handle
                )
            }
        })

        // 初始化支付回调逻辑
        payUtils.setIPayUtilCallback(object : PayUtils.IPayUtilCallback {
            override fun onPaySuccess() {
                // After 2 s, handleMessage refreshes user info and dismisses the loading dialog
                // shown below.
                handler?.sendEmptyMessageDelayed(1044, 2000)
                "正在验证课程信息".showShortToastIfValid()
                loadingDialog?.show()
            }

            override fun onPayFailure() {
            }
        })

        val fmvm = s()
        fmvm.launchRequest(
            CourseListRequest(null),
            CourseListSetter(fmvm),
            SilentErrorHandlerFour.handle
        )

    }

    override fun initView() {
        // initData calls setListener on this dialog, so initView must run first or the lateinit
        // access throws.
        payMethodDialog = PayMethodDialog(requireContext())

        val footerView = View.inflate(
            context,
            R.layout.foolter_80dp,
            null
        )
        BaseQuickAdapter.b(courseItemAdapter, footerView)

        r().rlCourseList.run {
            // Two-column staggered grid; the footer added above belongs to the adapter.
            setupRecycler(
                courseItemAdapter,
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            )
        }
        updateBuyButtonVisibility()
    }

    override fun onViewCreated(view: View) {
    }

    override fun onEvent(message: LogEntry) {

    }

    override fun handleMessage(message: Message?) {
        when (message?.what) {
            1044 -> {
                // User info is refreshed only under MainActivity; the toast and dismissal always
                // happen.
                if (baseActivity is MainActivity) {
                    // 先刷新基本信息
                    val mainActivity = baseActivity as MainActivity
                    val mainVM = mainActivity.q() as MainVM
                    mainVM.loadBasicUserInfo()
                }
                "购买成功".showShortToastIfValid()
                loadingDialog?.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.iv_buy_course_click -> startActivityIfReady(VipAct::class.java)
        }
    }

    override fun bindViewModel(
        binding: FragmentCourseBinding,
        viewModel: CourseFMVM
    ) {
    }

    /**
     * App.isVip is read on every call, so the button follows its current value.
     */
    fun updateBuyButtonVisibility() {
        if (App.isVip) {
            r().ivBuyCourseClick.hide()
        } else {
            r().ivBuyCourseClick.show()
        }
    }

    override fun onFragmentResume() {
        // Re-read on resume so the button reflects any change in App.isVip since the last check.
        updateBuyButtonVisibility()
    }

    override fun onFragmentPause() {
        updateBuyButtonVisibility()
    }
}
