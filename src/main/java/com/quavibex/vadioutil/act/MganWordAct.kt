/*
 * Sets up a pager with three fragment pages that the user switches only by tapping three tab
 * views. normalClick maps each tab view to an index, and selectTab recolors the three labels,
 * stores the index in the view model and moves the pager to that page. The fragments list is
 * filled in initView and handed to the pager, and handleActivityResult forwards every activity
 * result to each page in that list.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActMganWordBinding
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupFragmentPager
import com.quavibex.vadioutil.frm.MinGTextFM
import com.quavibex.vadioutil.frm.MinGUrlFM
import com.quavibex.vadioutil.frm.MinGVideoFM
import com.quavibex.vadioutil.vm.MganWordVM
import app.ui.LogEntry

class MganWordAct : BaseVMActivity<ActMganWordBinding, MganWordVM>() {

    /**
     * Page order here is the tab index order used by selectTab and normalClick, so the first page
     * is index 0, the second 1 and the third 2.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.act_mgan_word
    }

    override fun bindViewModel(binding: ActMganWordBinding, viewModel: MganWordVM) {
        binding.setMganWordViewModel(viewModel)
    }

    override fun initView() {
        titleBar.setTitleText("敏感词检测")
        setStatusBar(R.color.black_17171f, false)
        val binding = selfVB
        setActivityClickListeners(this, binding.bottomView, binding.rightIconView, binding.leftIconView)
        val vp = binding.pagerView

        fragments.add(MinGUrlFM())
        fragments.add(MinGVideoFM())
        fragments.add(MinGTextFM())

        vp.setupFragmentPager(this, fragments)
        // A limit of 3 keeps every one of the three pages alive beside the current one, so a page
        // keeps its state across tab switches.
        vp.offscreenPageLimit = 3
        // Swiping is off, so the page changes only through selectTab.
        vp.isUserInputEnabled = false
    }

    // Highlights the selected tab label and switches the pager to it
    fun selectTab(index: Int) {
        val binding = selfVB
        // Indices 0 and 1 highlight the first and second label; any other index, including 2,
        // highlights the third.
        when (index) {
            0 -> {
                binding.countView.setTextColor(getColor(R.color.blue_3F74F6))
                binding.labelView.setTextColor(getColor(R.color.gray_767887))
                binding.wordView.setTextColor(getColor(R.color.gray_767887))
            }

            1 -> {
                binding.countView.setTextColor(getColor(R.color.gray_767887))
                binding.labelView.setTextColor(getColor(R.color.blue_3F74F6))
                binding.wordView.setTextColor(getColor(R.color.gray_767887))
            }

            else -> {
                binding.countView.setTextColor(getColor(R.color.gray_767887))
                binding.labelView.setTextColor(getColor(R.color.gray_767887))
                binding.wordView.setTextColor(getColor(R.color.blue_3F74F6))
            }
        }

        selfVM.wordCount.set(index)
        binding.pagerView.setCurrentItem(index)
    }


    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each page must extend BaseFragment or this cast throws ClassCastException, and each page
        // receives every result whatever its request code.
        for (fragment in fragments) {
            (fragment as BaseFragment).handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun singeClick(view: View?) {}

    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.viewUrlClick -> {
                selectTab(0)
            }

            R.id.viewLocalVideoClick -> {
                selectTab(1)
            }

            R.id.viewLocaTextClick -> {
                selectTab(2)
            }

        }
    }

    override fun onMessageReceived(event: LogEntry) {}
}
