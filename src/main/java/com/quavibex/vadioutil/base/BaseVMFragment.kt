/*
 * Gives each screen fragment a data-binding view, inflated in onCreateView, and a view model,
 * created in onViewCreated, then hands both to the subclass hooks. The view model is set as the
 * layout's vm variable, and its two loading-dialog LiveData are observed before any hook runs.
 * Both lateinit fields stay unset until their lifecycle step, so reading selfVM from onCreateView
 * throws.
 */
package com.quavibex.vadioutil.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.DismissFragmentLoadingDialog
import app.ui.ShowFragmentLoadingDialog
import com.quavibex.vadioutil.BR

/**
 * Fragment base with a binding and a view model (the second type argument, scoped to the
 * fragment). In onViewCreated: bindViewModel, initView, initListeners, observeViewModel, initData.
 */
abstract class BaseVMFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    lateinit var selfVB: VB
    lateinit var selfVM: VM

    abstract fun getLayoutId(): Int
    open fun bindViewModel(binding: VB, viewModel: VM) {}
    open fun initView() {}
    open fun initListeners() {}
    open fun observeViewModel() {}
    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment adds the returned root to the container
        // itself.
        selfVB = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return selfVB.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selfVM = ViewModelProvider(this).get(viewModelClassOf(this, BaseVMFragment::class.java))
        selfVB.setVariable(BR.vm, selfVM)
        selfVM.showDialog.observe(viewLifecycleOwner, ShowFragmentLoadingDialog(this))
        selfVM.dismissDialog.observe(viewLifecycleOwner, DismissFragmentLoadingDialog(this))
        bindViewModel(selfVB, selfVM)
        initView()
        initListeners()
        observeViewModel()
        initData()
    }
}
