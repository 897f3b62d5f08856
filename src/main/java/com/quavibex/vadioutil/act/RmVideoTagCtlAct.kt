/*
 * Hosts two fragment pages in a pager and switches between them only through selectTab, because
 * user swiping is turned off. The fragments list fixes the page order that selectTab's position
 * refers to. It also feeds every activity result to both pages. Click handling maps view ids to a
 * page index, and selectTab restyles the header views to match that page.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActRmVideoTagCtlBinding
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupFragmentPager
import com.quavibex.vadioutil.frm.RmVideoTagLocalFM
import com.quavibex.vadioutil.frm.RmViodeoUrlFM
import com.quavibex.vadioutil.vm.NoViewModel
import app.ui.LogEntry

class RmVideoTagCtlAct : BaseVMActivity<ActRmVideoTagCtlBinding, NoViewModel>() {
    /**
     * The order of adding sets the pager positions: index 0 is RmVideoTagLocalFM and index 1 is
     * RmViodeoUrlFM. The pos in selectTab means these indices.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return R.layout.act_rm_video_tag_ctl
    }


    override fun bindViewModel(binding: ActRmVideoTagCtlBinding, vm: NoViewModel) {
    }

    override fun initView() {
        setStatusBar(R.color.white, false)
        titleBar.setTitleText("一键去水印")
        fragments.add(RmVideoTagLocalFM())
        fragments.add(RmViodeoUrlFM())
        selfVB.pager.apply {
            setupFragmentPager(this@RmVideoTagCtlAct, fragments)
            // With two pages, a limit of 2 keeps both fragments attached. Turning off user input
            // means the page changes only when selectTab sets currentItem.
            offscreenPageLimit = 2
            isUserInputEnabled = false
        }
    }



    override fun initListeners() {
        setActivityClickListeners(this, selfVB.bottomDivider, selfVB.rightIndicator)
    }


    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaches both fragments whatever its requestCode is. The cast throws if a
        // page added to fragments is not a BaseFragment.
        fragments.forEach { (it as BaseFragment).handleActivityResult(requestCode, resultCode, data) }
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.viewUrlClick -> selectTab(1)
            R.id.viewLocaClick -> selectTab(0)
        }
    }

    override fun singeClick(v: View?) {

    }


    /**
     * Any pos other than 0 gets the second-tab styling, but currentItem still takes pos itself.
     * For example, selectTab(1) colours subtitleText N1 and titleText N7, hides leftIndicator,
     * shows topDivider, then shows page 1.
     */
    private fun selectTab(pos: Int) {
        if (pos == 0) {
            selfVB.subtitleText.setTextColor(getColor(R.color.N7))
            selfVB.titleText.setTextColor(getColor(R.color.N1))
            selfVB.leftIndicator.visibility = View.VISIBLE
            selfVB.topDivider.visibility = View.INVISIBLE
        } else {
            selfVB.subtitleText.setTextColor(getColor(R.color.N1))
            selfVB.titleText.setTextColor(getColor(R.color.N7))
            selfVB.leftIndicator.visibility = View.INVISIBLE
            selfVB.topDivider.visibility = View.VISIBLE
        }
        selfVB.pager.currentItem = pos
    }


    override fun initData() {

    }

    override fun onMessageReceived(event: LogEntry) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // A result code of 204 closes this screen as well. Any other code is ignored.
            204 -> finish()
        }
    }
}
