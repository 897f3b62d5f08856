/*
 * Shows the available voicers as tabs, one list page per tab. bindViewModel starts the voicer
 * request through the view model, and any errors go to SilentErrorHandler. When selfVM.voicerList
 * emits, initListeners builds one tab name and one RVFM page for each entry, then attaches the
 * pages to the view pager and tab layout. tabNames and fragments are filled together, so position
 * i in both lists belongs to the same entry.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.callback.DispatchingListener
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActChooseVoiceBinding
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setupFragmentPager
import com.quavibex.vadioutil.frm.RVFM
import com.quavibex.vadioutil.vm.ChooseViocerActVM
import com.google.android.material.tabs.TabLayoutMediator
import app.coroutines.getVoicerCoroutine
import app.coroutines.SilentErrorHandler
import app.coroutines.VoicerResultHandler
import app.ui.LogEntry

class ChooseVoicerAct : BaseVMActivity<ActChooseVoiceBinding, ChooseViocerActVM>() {

    /**
     * Tab labels, one per voicer group, in the same order as fragments.
     */
    val tabNames = ArrayList<String>()
    val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.act_choose_voice
    }

    override fun singeClick(view: View?) {

    }

    override fun normalClick(view: View?) {}


    override fun initData() {
        titleBar.setTitleText("选择配音主播")
        setStatusBar(R.color.black_17171f, false)
    }


    override fun initView() {

    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragments.forEach { fragment ->
            (fragment as RVFM)
        }
    }

    override fun bindViewModel(binding: ActChooseVoiceBinding, model: ChooseViocerActVM) {
        binding.refreshViews()
        val vm = selfVM
        // The result reaches the screen only through VoicerResultHandler and the voicerList
        // observer in initListeners.
        vm.launchRequest({ getVoicerCoroutine() }, VoicerResultHandler(vm), SilentErrorHandler, true)
    }

    override fun initListeners() {
        // Each emission appends to tabNames and fragments before the pager is set up again with
        // the full fragments list.
        observe(selfVM.voicerList) { list ->
            list.forEach {
                tabNames.add(it.tabName)
                // Each page gets its entry's rvItem list copied into its items before it is added
                // to the pager.
                RVFM().apply {
                    items.addAll(it.rvItem)
                    fragments.add(this)
                }
            }
            selfVB.apply {
                viewPager.setupFragmentPager(this@ChooseVoicerAct, fragments)
                // The mediator links the tabs to the pager pages that were just set up.
                TabLayoutMediator(tabLayout, viewPager, DispatchingListener(this@ChooseVoicerAct, 8)).attach()
            }
        }
    }


    override fun onMessageReceived(event: LogEntry) {

    }

}
