/*
 * Static MD5 introduction screen: it only sets an orange status bar and the title and inflates
 * act_md5_intro, and every other hook is empty.
 */
package com.quavibex.vadioutil.act

import com.quavibex.vadioutil.vm.MD5IntroVM

import com.quavibex.vadioutil.databinding.ActMd5IntroBinding

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel

class MD5IntroAct : BaseVMActivity<ActMd5IntroBinding, MD5IntroVM>() {


    override fun initView() {
        setStatusBar(R.color.base_orange, false)
        titleBar.setTitleText("MD5介绍")
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.act_md5_intro
    }

    override fun singeClick(v: View?) {
    }

    override fun normalClick(v: View?) {
    }

    /**
     * Unlike the other MD5 screens, this one does not bind its view model to the layout.
     */
    override fun bindViewModel(binding: ActMd5IntroBinding, viewModel: MD5IntroVM) {
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

    override fun observeViewModel() {
    }
}
