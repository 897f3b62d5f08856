package com.quavibex.vadioutil

import androidx.fragment.app.Fragment
import app.ui.LogEntry
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActMainBinding
import com.quavibex.vadioutil.dialog.HomeVipDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setupFragmentPager
import com.quavibex.vadioutil.frm.CourseFM
import com.quavibex.vadioutil.frm.HomeFM
import com.quavibex.vadioutil.frm.MyFM
import com.quavibex.vadioutil.frm.VipFM
import com.quavibex.vadioutil.vm.MainVM
import com.quavibex.vadioutil.widget.BottomTabView

/**
 * The main screen: four tab pages (home tools, courses, VIP, profile) switched by the bottom tab
 * bar. It stays registered for events while in the back stack, so a login made on another screen
 * reloads the user info here.
 */
class MainActivity : BaseVMActivity<ActMainBinding, MainVM>() {
    private val fragments: List<Fragment> = listOf(HomeFM(), CourseFM(), VipFM(), MyFM())

    override fun getLayoutId(): Int = R.layout.act_main

    override fun initView() {
        stickyEventBus = true
        selfVB.vpContainer.setupFragmentPager(this, fragments)
        selfVB.vpContainer.isUserInputEnabled = false
        selfVB.vpContainer.offscreenPageLimit = fragments.size
        selfVB.btmTabView.tabChangeListener = object : BottomTabView.TabChangeListener {
            override fun onTabSelected(position: Int) {
                selfVB.vpContainer.setCurrentItem(position, false)
            }
        }
    }

    override fun observeViewModel() {
        observe(selfVM.showVipDialog) {
            if (it) HomeVipDialog(this).show()
        }
    }

    /** Also run when logged out: a later app open then offers the VIP dialog (MainVM). */
    override fun initData() {
        selfVM.loadBasicUserInfo()
    }

    override fun onLoginEvent(messageEvent: LogEntry) {
        selfVM.loadBasicUserInfo()
    }

    override fun onLoginSuccess() {
        selfVM.loadBasicUserInfo()
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
