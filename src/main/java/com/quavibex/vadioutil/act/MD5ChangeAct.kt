/*
 * Shows two fragments in a view pager that cannot be swiped, so the two header click areas are the
 * only way to move between them. Selecting one recolors the header labels and shows only that
 * tab's underline. Activity results are passed on to every hosted fragment.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.LogEntry
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActMd5ChangeBinding
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupFragmentPager
import com.quavibex.vadioutil.frm.DSPUrlMD5ChangeFM
import com.quavibex.vadioutil.frm.LocalVideoMD5ChangeFM
import com.quavibex.vadioutil.vm.MD5ChangeVM

class MD5ChangeAct : BaseVMActivity<ActMd5ChangeBinding, MD5ChangeVM>() {

    /**
     * Order matters: index 0 is the URL fragment and index 1 the local video fragment, matching
     * the positions switchTab and the pager use.
     */
    val fragments = arrayListOf<Fragment>()

    /**
     * 切换选项卡
     */
    fun switchTab(position: Int) {
        // Any position other than 0 highlights the local tab, yet the pager still receives the raw
        // position.
        if (position == 0) {
            selfVB.tvUrl.setTextColor(getColor(R.color.cFF0064FF))
            selfVB.tvLocal.setTextColor(getColor(R.color.text_primary))
            selfVB.viewUrlLine.visibility = View.VISIBLE
            selfVB.viewLocalLine.visibility = View.INVISIBLE
        } else {
            selfVB.tvUrl.setTextColor(getColor(R.color.text_primary))
            selfVB.tvLocal.setTextColor(getColor(R.color.cFF0064FF))
            selfVB.viewUrlLine.visibility = View.INVISIBLE
            selfVB.viewLocalLine.visibility = View.VISIBLE

        }
        selfVB.viewPager.currentItem = position
    }

    override fun getLayoutId(): Int = R.layout.act_md5_change

    override fun initData() {
    }

    override fun onMessageReceived(event: LogEntry) {
    }

    override fun initView() {
        setStatusBar(R.color.black_17171f, false)
        titleBar.setTitleText("MD5修改")
        fragments.add(DSPUrlMD5ChangeFM())
        fragments.add(LocalVideoMD5ChangeFM())
        val viewPager = selfVB.viewPager
        viewPager.setupFragmentPager(this, fragments)
        // A limit of 2 keeps both pages alive off screen, so state entered in one fragment is kept
        // while the other is shown.
        viewPager.offscreenPageLimit = 2
        // Swiping is off, so switchTab from normalClick is the only way to change pages.
        viewPager.isUserInputEnabled = false
    }

    override fun singeClick(v: View?) {
    }

    override fun initListeners() {
        setActivityClickListeners(
            this, selfVB.viewUrlClick, selfVB.viewLocaClick
        )
    }

    override fun normalClick(v: View?) {
        when (v?.id) {
            R.id.viewUrlClick -> switchTab(0)

            R.id.viewLocaClick -> switchTab(1)
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each fragment receives every result, whatever the request code, and each entry is cast
        // to BaseFragment, so any fragment added to the list must extend it.
        for (i in fragments) {
            (i as BaseFragment).handleActivityResult(
                requestCode, resultCode, data
            )
        }
    }

    override fun bindViewModel(binding: ActMd5ChangeBinding, viewModel: MD5ChangeVM) {
    }
}
