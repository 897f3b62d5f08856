/*
 * Screen whose work is done by a fragment placed at R.id.fmRmVideo in its layout. The activity
 * sets only its title and status bar, and it passes activity results to that fragment.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View

import app.ui.LogEntry

import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActLocalVideoWhaterBinding
import com.quavibex.vadioutil.vm.NoViewModel

class LocalVideoRmVideoWaterAct : BaseVMActivity<ActLocalVideoWhaterBinding, NoViewModel>() {

    /**
     * The platform onActivityResult runs first. The result then goes to the fragment at
     * R.id.fmRmVideo.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If no fragment is found at that id, the cast of null to BaseFragment throws. The layout
        // must keep a BaseFragment there.
        val fragment = supportFragmentManager.findFragmentById(R.id.fmRmVideo)
        (fragment as BaseFragment).handleActivityResult(requestCode, resultCode, data)
    }
    override fun singeClick(v: View?) {

    }

    override fun normalClick(v: View?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.act_local_video_whater
    }

    override fun bindViewModel(viewBinding: ActLocalVideoWhaterBinding, viewModel: NoViewModel) {

    }

    /**
     * Only visual setup happens here, because the fragment owns all behavior.
     */
    override fun initView() {
        setStatusBar(R.color.color_f5f5f5,false)
        titleBar.setTitleText("一键去水印")
    }

    override fun observeViewModel() {
    }

    override fun onMessageReceived(e: LogEntry) {

    }

    override fun initData() {

    }
}
