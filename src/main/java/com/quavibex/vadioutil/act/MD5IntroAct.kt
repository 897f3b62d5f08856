package com.quavibex.vadioutil.act

import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel

/**
 * Static intro page: it binds no view model and handles no clicks or events, so every hook is
 * empty; only the title and status bar are set.
 */
class MD5IntroAct : BaseVMActivity() {


    override fun initView() {
        setStatusBarColor(R.color.base_orange, false)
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

    override fun bindViewModel(binding: ViewDataBinding, viewModel: BaseViewModel) {
    }

    override fun handleEvent(logEntry: LogEntry) {
    }

    override fun bindObservers() {
    }
}
