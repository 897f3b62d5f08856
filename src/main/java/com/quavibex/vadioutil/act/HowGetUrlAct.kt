/*
 * Static help screen that only sets a light status bar and its title. It has no view model work,
 * clicks or data loading.
 */
package com.quavibex.vadioutil.act

import android.view.View

import app.ui.LogEntry

import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActHowGetUrlBinding
import com.quavibex.vadioutil.vm.HowGetURLVM

class HowGetUrlAct : BaseVMActivity<ActHowGetUrlBinding, HowGetURLVM>() {

    override fun getLayoutId(): Int {
        return R.layout.act_how_get_url
    }

    override fun bindViewModel(viewBinding: ActHowGetUrlBinding, viewModel: HowGetURLVM) {

    }

    /**
     * The title and status bar are the only setup. The guidance itself comes from the layout.
     */
    override fun initView() {
        setStatusBar(R.color.color_f5f5f5,false)
        titleBar.setTitleText("如何获取链接")

    }

    override fun observeViewModel() {

    }

    override fun onMessageReceived(e: LogEntry) {

    }

    override fun normalClick(v: View?) {

    }

    override fun singeClick(v: View?) {

    }

    override fun initData() {

    }
}
