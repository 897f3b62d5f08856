package com.quavibex.vadioutil.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.HideLoadingAction
import app.ui.ShowLoadingDialogAction
import com.blankj.utilcode.util.BarUtils
import com.quavibex.vadioutil.BR
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.widget.TitleBar
import java.lang.reflect.ParameterizedType

/**
 * Screen base: puts the layout's binding into activity_base under the title bar, creates the view
 * model named by the second type argument, and runs the hooks in onCreate in this order:
 * bindViewModel, initView, initListeners, observeViewModel, initData.
 */
abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseActivity(), View.OnClickListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var selfVB: VB
    lateinit var selfVM: VM
    lateinit var titleBar: TitleBar
    private var lastClickTime = 0L

    abstract fun getLayoutId(): Int
    open fun bindViewModel(binding: VB, viewModel: VM) {}
    open fun initView() {}
    open fun initListeners() {}
    open fun observeViewModel() {}
    open fun initData() {}

    /** Every click on a view this screen listens to. */
    open fun normalClick(v: View?) {}

    /** Clicks at least 500 ms after the previous one, so a double tap acts once. */
    open fun singeClick(v: View?) {}

    final override fun onClick(v: View?) {
        normalClick(v)
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 500) {
            lastClickTime = now
            singeClick(v)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_base)
        titleBar = findViewById<TitleBar>(R.id.tb_base_title)!!
        selfVB = DataBindingUtil.inflate(layoutInflater, getLayoutId(), findViewById<ViewGroup>(R.id.fl_container)!!, true)
        selfVM = ViewModelProvider(this).get(viewModelClassOf(this, BaseVMActivity::class.java))
        selfVB.setVariable(BR.vm, selfVM)
        selfVM.showDialog.observe(this, ShowLoadingDialogAction(this))
        selfVM.dismissDialog.observe(this, HideLoadingAction(this))
        bindViewModel(selfVB, selfVM)
        initView()
        initListeners()
        observeViewModel()
        initData()
    }

    fun setStatusBar(colorRes: Int, isLightMode: Boolean) {
        BarUtils.setStatusBarColor(this, getColor(colorRes))
        BarUtils.setStatusBarLightMode(this, isLightMode)
    }

    /** Content goes under a transparent status bar. */
    fun setFullScreen() {
        BarUtils.transparentStatusBar(this)
    }

    fun openActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }
}

/** The view model class that [owner]'s screen class gives as the second type argument of [base]. */
@Suppress("UNCHECKED_CAST")
internal fun <VM> viewModelClassOf(owner: Any, base: Class<*>): Class<VM> {
    var cls: Class<*> = owner.javaClass
    while (true) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType && type.rawType == base) return type.actualTypeArguments[1] as Class<VM>
        cls = cls.superclass
    }
}
