/*
 * Runs the membership purchase screen. One adapter holds price tiers and another holds payment
 * methods. The chosen tier and method are copied into FrmVipVM fields, and the submit click sends
 * those fields as a payment request. Data comes from App.vipInfo when present, otherwise from
 * FrmVipDataRequest. Once loaded turns true, the first tier and the second payment entry are
 * selected. PayUtils receives the payment result. On success, message 1011 is posted two seconds
 * later; it refreshes user info, stores the order number in showXy and dismisses the loading
 * dialog.
 */
package com.quavibex.vadioutil.frm

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Message
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.DispatchingListener
import app.callback.MultiItemClickListener
import app.coroutines.ErrorToastHandler
import app.coroutines.FrmVipBackHandler
import app.coroutines.FrmVipDataRequest
import app.coroutines.PayBackHandler
import app.coroutines.payMemberCoroutine
import app.coroutines.SilentErrorHandler
import app.coroutines.UserInfoHandler
import app.coroutines.UserInfoRequest
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.setupRecycler
import com.blankj.utilcode.util.GsonUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.MainActivity
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.act.WebUrlAct
import com.quavibex.vadioutil.adp.PayTypeAdapter
import com.quavibex.vadioutil.adp.RightAdapter
import com.quavibex.vadioutil.adp.VipTypeItemAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.PayMethod
import com.quavibex.vadioutil.beans.VIPBackBean
import com.quavibex.vadioutil.databinding.FragmentVipBinding
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.ext.trimTrailingZero
import com.quavibex.vadioutil.util.PayUtils
import com.quavibex.vadioutil.vm.FrmVipVM
import java.math.BigDecimal

class VipFM : BaseVMFragment<FragmentVipBinding, FrmVipVM>() {
    val vipTypeAdapter = VipTypeItemAdapter()
    private val payTypeAdapter = PayTypeAdapter()
    private val rightAdapter = RightAdapter()

    companion object {
        // Position of the first tier. Only this position may show a "try" tier's amount and may
        // reset the payment list.
        const val FIRST_INDEX = 0
    }

    /**
     * Created in initView. observeViewModel uses it for payMoney and for the callback, so access
     * before initView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var payUtils: PayUtils

    override fun initView() {
        payUtils = PayUtils(mActivity)
        selfVB.priceList.setupRecycler(vipTypeAdapter, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))

        if (mActivity is VipAct) {
            // The back button is hidden when the host is VipAct.
            selfVB.root.findViewById<View>(R.id.backImage)!!.hide()
        }


        selfVB.rvPaytypes.setupRecycler(payTypeAdapter, GridLayoutManager(mActivity, 2))
        // Adds the strike-through flag to the original price text.
        selfVB.root.findViewById<TextView>(R.id.tvOriginalPrice)!!.apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
    }

    /**
     * Returns 0 after applying the tier at selectIndex, or -1 when the index is not below the
     * adapter's size.
     */
    fun selectVipPrice(selectIndex: Int): Int {
        if (selectIndex < vipTypeAdapter.data.size) {
            vipTypeAdapter.selectedPosition = selectIndex
            val vm = selfVM

            val vb = selfVB
            val select = vipTypeAdapter.getItem(selectIndex) as VIPBackBean.Price
            // A "try" tier at position 0 shows its amount with a unit. Every other tier shows its
            // desc text.
            if (selectIndex == 0 && "try" == select.type) {
                vm.priceText.set(select.amount.toString() + "元")
            } else {
                vm.priceText.set(select.desc.toString())
            }
            // The amount is multiplied by 100 as a BigDecimal, and the product keeps the input's
            // scale. An amount whose string is "12.9" becomes "1290.0".
            vm.amountText.set(BigDecimal(select.amount.toString()).multiply(BigDecimal(100)).toString()) //转换为分
            vm.periodType.set(select.type)
            vb.root.findViewById<TextView>(R.id.tvOriginalPrice)!!.text = StringBuilder("原价").append(trimTrailingZero(select.origin_amount)).toString()
            vb.root.findViewById<TextView>(R.id.tvPrice)!!.text = trimTrailingZero(select.amount.toString())
            vipTypeAdapter.notifyDataSetChanged()

            val ali = vm.aliPayMethod
            val wx = vm.wxPayMethod

            // Selecting the first tier rebuilds the payment list with Alipay checked and forces
            // defaultPayType to "ali". WeChat is left out when the tier type is "try", which
            // leaves one entry.
            if (selectIndex == FIRST_INDEX) {
                //更新下对应的支付方式信息
                if (ali != null && wx != null) {
                    payTypeAdapter.data.clear()
                    ali.checked = true
                    wx.checked = false
                    payTypeAdapter.data.add(ali)
                    if("try" != select.type){
                        payTypeAdapter.data.add(wx)
                    }
                    vm.defaultPayType.set("ali")
                    payTypeAdapter.notifyDataSetChanged()

                }
            } else {
                // Other tiers restore both methods and keep the existing checks. If both are
                // checked, Alipay wins: wx is cleared first, so the second test fails. If neither
                // is checked, both stay unchecked, and defaultPayType is left unchanged.
                if (ali != null && wx != null) {
                    payTypeAdapter.data.clear()
                    if (ali.checked) {
                        wx.checked = false
                    }
                    if (wx.checked) {
                        ali.checked = false
                    }
                    payTypeAdapter.data.add(ali)
                    payTypeAdapter.data.add(wx)
                    payTypeAdapter.notifyDataSetChanged()
                }
            }
            return 0
        }
        return -1
    }

    /**
     * Clears every check, checks the entry at selectIndex and stores its payMethod string as
     * defaultPayType. An index at or beyond the list size is ignored.
     */
    fun selectPayMethod(selectIndex: Int) {
        if (selectIndex < payTypeAdapter.data.size) {
            payTypeAdapter.data.forEach {pay->
                pay.checked = false
            }
            (payTypeAdapter.getItem(selectIndex) as PayMethod).checked = true
            selfVM.defaultPayType.set((payTypeAdapter.getItem(selectIndex) as PayMethod).payMethod)
            payTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId() = R.layout.fragment_vip

    override fun onMessageReceived(e: LogEntry) {}

    /**
     * Message 1011 comes from onPaySuccess, posted 2000 ms after a successful payment.
     */
    override fun handleMessage(msg: Message?) {
        if (msg?.what == 1011) {
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).selfVM.loadBasicUserInfo()
            } else if (mActivity is VipAct) {
                selfVM.launchRequest(UserInfoRequest(), UserInfoHandler, SilentErrorHandler)
            }
            showShortToastIfValid("开通成功")
            // Setting showXy to the order number triggers the showXy observer, which reports event
            // 2.
            selfVM.showXy.set(selfVM.orderNo)
            mLoadingDialog.dismiss()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.submitText -> {
                // A logged-out user is sent to login. A logged-in user must tick the agreement
                // before any request is sent.
                if(App.isLogin){
                    if(selfVB.cbAgreement.isChecked){
                        val vm = selfVM
                        // Each !! requires that selectVipPrice and a payment selection have
                        // already filled these fields; a null throws NullPointerException.
                        val values = LinkedHashMap<String, String>().apply {
                            put("member_type", vm.periodType.get()!!)
                            put("amount", vm.amountText.get()!!)
                            put("pay_method", vm.defaultPayType.get()!!)
                        }
                        vm.launchRequest({ payMemberCoroutine(values) }, PayBackHandler(vm), ErrorToastHandler, showLoading = true)
                    } else {
                        showShortToastIfValid("请先阅读并同意会员服务协议")
                    }
                } else {
                    App.instance.routeLogin()
                }
            }
            // The back click does something only when the host is VipAct.
            R.id.backImage -> mActivity.takeIf { it is VipAct }?.onBackPressed()
        }
    }

    override fun observeViewModel() {
        val viewModel = selfVM
        val vb = selfVB
        // Routes clicks on submit and back to onClick.
        setFragmentClickListeners(vb.submitText, vb.root.findViewById<View>(R.id.backImage)!!)


        observe(viewModel.prices) {
            vipTypeAdapter.setList(it)
        }

        observe(viewModel.payMethods) {
            payTypeAdapter.setList(it)
        }

        observe(viewModel.vipConfigs) {
            rightAdapter.setList(it)
        }

        vipTypeAdapter.setOnItemClickListener(DispatchingListener(this, 6))

        payTypeAdapter.setOnItemClickListener(MultiItemClickListener(this, 5))

        observe(viewModel.loaded) {
            if(it){
                // When the first tier is a "try" tier, the payment list holds one entry, so
                // selectPayMethod(1) is skipped and Alipay stays checked.
                selectVipPrice(FIRST_INDEX)
                selectPayMethod(1)
            }
        }

        observe(viewModel.showXy) {
            if(it.isValidString()){
                viewModel.reportEvent(2, App.loginResponse?.user_id, it)
            }
        }

        observe(viewModel.payResult){
            // Passes the payment result as JSON, together with the current defaultPayType, to
            // PayUtils.
            payUtils.payMoney(GsonUtils.toJson(it), viewModel.defaultPayType.get())
        }
        payUtils.setIPayUtilCallback(object : PayUtils.IPayUtilCallback {
            override fun onPaySuccess() {
                // The 2000 ms delay means handleMessage runs two seconds after this toast appears.
                handlerBase?.sendEmptyMessageDelayed(1011, 2000)
                showShortToastIfValid("正在开通，请不要关闭页面")
                mLoadingDialog.show()
            }

            override fun onPayFailure() {
            }
        })

        // Characters 6 through 13 are made clickable and gold; the span end of 14 is exclusive.
        // setSpan throws IndexOutOfBoundsException if the text is shorter than 14 characters.
        // notifyChange makes the binding redraw the text with the span.
        viewModel.agreementText.get()?.let { text ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(mActivity as Context, WebUrlAct::class.java).apply {
                        putExtra("WEB_URL", "https://agreement.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html")
                        putExtra("TITLE_TEXT", "会员服务协议")
                    }
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mActivity as Context, R.color.coloraccentgold)
                }
            }, 6, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewModel.agreementText.notifyChange()
        }

        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpan.
        selfVB.agreementTextView.movementMethod = LinkMovementMethod.getInstance()

        // Keeps the agreement checkbox in step with showAgreement.
        observe(viewModel.showAgreement){
            selfVB.cbAgreement.isChecked = it
        }

        // A cached App.vipInfo is applied directly. Otherwise FrmVipDataRequest fetches the data,
        // and its errors are handled silently.
        App.vipInfo?.also {
            viewModel.applyVipBean(it)
        } ?: viewModel.launchRequest(FrmVipDataRequest(), FrmVipBackHandler(viewModel), SilentErrorHandler)
    }

    /**
     * Hands the view model to the layout's data binding.
     */
    override fun bindViewModel(binding: FragmentVipBinding, model: FrmVipVM) {
        binding.setViewModel(model)
    }



}
