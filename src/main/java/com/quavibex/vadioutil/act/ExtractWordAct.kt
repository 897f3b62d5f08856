/*
 * Hosts two text-extraction pages in a ViewPager2: one working from a URL and one from a local
 * video. switchTab restyles the labels and the divider pair and then sets the pager page. The two
 * click ids handled in normalClick choose the page. Every activity result is passed on to both
 * fragments.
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
import com.quavibex.vadioutil.frm.DSPUrlWordExtractFM2
import com.quavibex.vadioutil.frm.LocalVideoWordExtractFM
import com.quavibex.vadioutil.vm.EtractWordVM

class ExtractWordAct : BaseVMActivity<ActExtractWordBinding, EtractWordVM>() {
    /**
     * Filled in initView. Index 0 is the URL fragment and index 1 the local one, the same
     * numbering switchTab uses.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * An index of 0 highlights the first label and divider. Every other value, for example 1,
     * highlights the second and is passed to setCurrentItem as given.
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
        // Results reach both fragments whichever one made the request, so each must filter by
        // requestCode. The cast fails for any fragment that is not a BaseFragment.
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
        titleBar.setTitleText("文字提取")
        setStatusBar(R.color.color_f5f5f5,false)
        fragments.add(DSPUrlWordExtractFM2())
        fragments.add(LocalVideoWordExtractFM())
        val pager2 = selfVB.wordPager
        pager2.setupFragmentPager(this@ExtractWordAct,fragments)
        // Two offscreen pages keep both fragments alive, so neither misses a forwarded result.
        pager2.offscreenPageLimit = 2
        // Swiping is disabled, so switchTab is the only way to change page and the tab styling
        // cannot drift from the pager.
        pager2.isUserInputEnabled = false
    }

    override fun observeViewModel() {
        setActivityClickListeners(this@ExtractWordAct,selfVB.fourthDivider, selfVB.secondDivider)
    }

    override fun onMessageReceived(e: LogEntry) {

    }

    override fun initData() {

    }
}
