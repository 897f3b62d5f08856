/*
 * Shows a list of voicer items taken from the public items list. Child clicks on the confirm and
 * click views are forwarded through a DispatchingListener built with this fragment and code 10.
 */
package com.quavibex.vadioutil.frm

import android.view.View
import androidx.databinding.ViewDataBinding
import app.callback.DispatchingListener
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.VoicerItemAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FragmentRvBinding
import com.quavibex.vadioutil.vm.RVFMVM

class RVFM : BaseVMFragment<FragmentRvBinding, RVFMVM>() {

    val voicerAdapter = VoicerItemAdapter()

    override fun onMessageReceived(event: LogEntry) {
    }

    override fun initListeners() {
        voicerAdapter.addChildClickViewIds(R.id.viewConfirm, R.id.viewClick)
        voicerAdapter.setOnItemChildClickListener(DispatchingListener(this, 10))
    }

    override fun initData() {
        selfVB.run {
            recyclerView.setupRecycler(voicerAdapter)
        }
        // An empty list leaves the adapter unchanged.
        if (!items.isEmpty()) {
            voicerAdapter.setList(items)
        }
    }

    override fun initView() {

    }

    /**
     * Copied into the adapter only in initData, so entries must be added before that call to
     * appear.
     */
    val items = ArrayList<Any>()

    override fun getLayoutId(): Int = R.layout.fragment_rv

    override fun bindViewModel(binding: FragmentRvBinding, model: RVFMVM) {
    }

    override fun onClick(v: View?) {

    }

}
