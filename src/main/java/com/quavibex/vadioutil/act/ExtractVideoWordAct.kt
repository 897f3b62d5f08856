/*
 * Hosts two pages in a ViewPager2: a URL-based page and a local video list. Swiping is disabled,
 * so only taps change the page. normalClick maps the two click ids to switchTab, which restyles
 * the tab labels and dividers and then moves the pager. Activity results are handed to every page
 * fragment, whichever one made the request.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import app.ui.LogEntry

import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActExtractWordBinding
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupFragmentPager
import com.quavibex.vadioutil.frm.DSPUrlVideo2AudioFM
import com.quavibex.vadioutil.frm.LocalVideoListFM
import com.quavibex.vadioutil.vm.EtractWordVM

class ExtractVideoWordAct : BaseVMActivity<ActExtractWordBinding, EtractWordVM>() {
    /**
     * The order set in initView fixes the indices: 0 is the URL page and 1 is the local list,
     * matching switchTab.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Only 0 selects the first tab's styling. Any other index, such as 1, gets the second tab's
     * colors and dividers, and the pager is moved to that index.
     */
    fun switchTab(index: Int) {
        if (index == 0){
            selfVB.secondText.setTextColor(getColor(R.color.color_666666))
            selfVB.firstText.setTextColor(getColor(R.color.color_333333))
            selfVB.firstDivider.visibility =View.VISIBLE
            selfVB.thirdDivider.visibility =View.INVISIBLE
        }else{
            selfVB.secondText.setTextColor(getColor(R.color.color_333333))
            selfVB.firstText.setTextColor(getColor(R.color.color_666666))
            selfVB.firstDivider.visibility =View.INVISIBLE
            selfVB.thirdDivider.visibility =View.VISIBLE
        }
        selfVB.wordPager.setCurrentItem(index)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each fragment gets every result and must ignore requests it did not make. A fragment
        // that is not a BaseFragment makes the cast throw.
        fragments.forEach {
            (it as BaseFragment).handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun singeClick(v: View?) {

    }

    override fun normalClick(v: View?) {
        when(v?.id){
            R.id.viewUrlClick -> switchTab(0)

            R.id.viewLocaClick ->   switchTab(1)
            else ->{}
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_extract_word
    }

    override fun bindViewModel(viewBinding: ActExtractWordBinding, viewModel: EtractWordVM) {

    }

    override fun initView() {
        titleBar.setTitleText("视频转音频")
        setStatusBar(R.color.color_f5f5f5,false)
        fragments.add(DSPUrlVideo2AudioFM())
        fragments.add(LocalVideoListFM())
        val pager2 = selfVB.wordPager
        pager2.setupFragmentPager(this@ExtractVideoWordAct,fragments)
        // A limit of 2 keeps both pages created, so both fragments exist when results are
        // forwarded.
        pager2.offscreenPageLimit = 2
        // With swiping off, the pager changes only through switchTab, so the label styling stays
        // in step with the visible page.
        pager2.isUserInputEnabled = false
    }

    override fun observeViewModel() {
        setActivityClickListeners(this@ExtractVideoWordAct,selfVB.fourthDivider, selfVB.secondDivider)
    }

    override fun onMessageReceived(e: LogEntry) {

    }

    override fun initData() {

    }
}
