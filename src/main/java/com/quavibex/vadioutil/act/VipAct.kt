/*
 * Hosts the VIP purchase screen. A VipFM fragment, looked up in initData, handles prices and
 * payment. For non-VIP users, a back-tip dialog intercepts the back press. The pay type picked in
 * the dialog is passed to the fragment, which then clicks its submit view. Dismissing the dialog
 * finishes the activity with result 206.
 */
package com.quavibex.vadioutil.act

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActVipBinding
import com.quavibex.vadioutil.databinding.FragmentVipBinding
import com.quavibex.vadioutil.dialog.VIPBackTipDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.frm.VipFM
import com.quavibex.vadioutil.vm.FrmVipVM
import app.ui.LogEntry

class VipAct : BaseVMActivity<ActVipBinding, FrmVipVM>() {

    /**
     * Created in initView; initListeners and onBackPressed both read it, so initView has to run
     * first.
     */
    lateinit var backDialog: VIPBackTipDialog

    var vipFragment: VipFM? = null

    override fun getLayoutId(): Int = R.layout.act_vip

    override fun singeClick(v: View?) = Unit

    override fun normalClick(v: View?) = Unit

    override fun initView() {
        setFullScreen()
        BarUtils.setNavBarColor(this, getColor(R.color.white))
        backDialog = VIPBackTipDialog(this)
    }

    override fun initListeners() {
        backDialog.listener = object : VIPBackTipDialog.OnVipActionListener {
            // "wx" selects pay method 1 and any other value selects 0, before the fragment's
            // submit view is clicked programmatically.
            override fun onPayTypeChanged(payType: String) {
                if (TextUtils.equals(payType, "wx")) {
                    vipFragment?.selectPayMethod(1)
                } else {
                    vipFragment?.selectPayMethod(0)
                }
                vipFragment?.selfVB?.submitText?.callOnClick()
            }

            override fun onDismissRequested() {
                setResult(206)
                finish()
            }
        }

        observe(selfVM.defaultAmount) { }
    }

    override fun bindViewModel(binding: ActVipBinding, vm: FrmVipVM) {
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fails fast when the dialog was never created
        backDialog
    }

    override fun onBackPressed() {
        // If vipFragment is null, the safe call gives null, which is not -1, so non-VIP users
        // still see the dialog.
        if (!App.isVip && vipFragment?.selectVipPrice(0) != -1) {
            backDialog.show()
            vipFragment?.selectPayMethod(1)
        } else {
            super.onBackPressed()
        }
    }

    override fun initData() {
        // The cast throws if the fmVip container holds no VipFM.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fmVip) as VipFM
        vipFragment = fragment
    }
}
