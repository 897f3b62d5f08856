/*
 * Shows a fixed grid of six named effects and plays a sample video. initData fills the adapter and
 * attaches it to a three-column grid. observeViewModel sets the item click listener and starts
 * playback of the first entry in the view model's effectItems, which is a separate list from the
 * adapter's. onDestroy stops and releases the player.
 */
package com.quavibex.vadioutil.act

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.callback.MultiItemClickListener
import app.ui.LogEntry
import com.quavibex.vadioutil.ext.setupRecycler

import com.blankj.utilcode.util.BarUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.QuchongAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.beans.LvjingItem
import com.quavibex.vadioutil.databinding.EffectInfoActBinding
import com.quavibex.vadioutil.vm.EffectInfoActVM

class EffectInfoAct : BaseVMActivity<EffectInfoActBinding, EffectInfoActVM>() {
    override fun getLayoutId(): Int {
        return R.layout.effect_info_act
    }

    override fun bindViewModel(viewBinding: EffectInfoActBinding, viewModel: EffectInfoActVM) {

    }

    override fun initView() {
        titleBar.setTitleText("效果示例")
        setStatusBar(R.color.white,true)
        BarUtils.setNavBarColor(this,Color.WHITE)
        titleBar.setTitleBarColorType(4)
    }

    override fun observeViewModel() {
        effectAdapter.setOnItemClickListener(MultiItemClickListener(this, 0))

        val videoView = selfVB.videoView
        // Plays the first item's video. effectItems must be non-empty, or this throws.
        videoView.playVideo(selfVM.effectItems[0].videoPath)

    }

    override fun onMessageReceived(e: LogEntry) {

    }

    override fun normalClick(v: View?) {

    }

    override fun singeClick(v: View?) {

    }

    /**
     * Created with an empty list when the activity is constructed. initData then replaces its
     * contents.
     */
    val effectAdapter = QuchongAdapter(arrayListOf())
    override fun initData() {
        val list = ArrayList<LvjingItem>()
        // Only this first item is built with true. Six items in three columns make two rows.
        list.add(LvjingItem(true, "扫光"))
        list.add(LvjingItem(false, "左右开幕"))
        list.add(LvjingItem(false, "上下开幕"))
        list.add(LvjingItem(false, "左右溶边"))
        list.add(LvjingItem(false, "上下溶边"))
        list.add(LvjingItem(false, "影视"))
        effectAdapter.setList(list)
        val recyclerView = selfVB.recyclerView
        recyclerView.setupRecycler(effectAdapter, GridLayoutManager(this,3))
    }


    override fun onDestroy() {
        super.onDestroy()
        val videoView = selfVB.videoView
        // Playback is stopped before the player is released, so no player resources outlive the
        // screen.
        videoView.exoPlayer.stop()
        videoView.exoPlayer.release()
    }
}
