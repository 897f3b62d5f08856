/*
 * Runs the home screen, which fills two grid lists with tool entries taken from the view model's
 * homeFuncs field. The data comes from a value cached on App when one exists, and from a
 * background request otherwise. Taps on list items go to listener objects built with this fragment
 * and an index. A video picked in the file manager comes back through onActivityResult, where its
 * path and length are checked before the editing screen opens with the current tab index. The
 * permission callbacks open either the camera screen or the file manager.
 */
package com.quavibex.vadioutil.frm

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.EditVideoAct
import com.quavibex.vadioutil.act.RmViodeoTagAct
import com.quavibex.vadioutil.act.SuiyinCameraAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.adp.HomeBtmFucsAdapter
import com.quavibex.vadioutil.adp.HomeMainTopAdapterV2
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.databinding.FragmentHomeBinding
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.FrmHomeVM
import app.coroutines.HomeFuncsHandler
import app.coroutines.homeUiCoroutine
import app.coroutines.SilentErrorHandler
import app.ui.LogEntry
import app.callback.DispatchingListener
import app.callback.MultiItemClickListener
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.ext.setupRecycler

class HomeFM : BaseVMFragment<FragmentHomeBinding, FrmHomeVM>() {
    /**
     * Shown as a two-column grid in videoList; btmFuncsAdapter below fills a four-column grid in
     * categoryList.
     */
    val mainTopAdapter = HomeMainTopAdapterV2()
    val btmFuncsAdapter = HomeBtmFucsAdapter()

    override fun initView() {
        LogUtil.log("initSelfConfig=" + hashCode(), "BUG排查")
        selfVB.videoList.setupRecycler(
            mainTopAdapter, GridLayoutManager(requireContext(), 2)
        )
        selfVB.categoryList.setupRecycler(btmFuncsAdapter, GridLayoutManager(requireContext(), 4))
    }

    override fun initData() {
        observe(selfVM.homeFuncs) {
            // The title takes the first tool's description, so tools must hold at least one entry
            // when this observer runs.
            selfVB.titleView.text = it.tools[0].itemdes
            mainTopAdapter.setList(it.tools)
            btmFuncsAdapter.setList(it.other_tools)
        }
        setFragmentClickListeners(selfVB.bannerView, selfVB.emptyView)
        //绑定条目监听
        mainTopAdapter.setOnItemClickListener(DispatchingListener(this, 5))
        btmFuncsAdapter.setOnItemClickListener(MultiItemClickListener(this, 4))

        // With a cached value no request is made, and the value is set straight on the field the
        // observer above watches. Without one, the request result is handed to a handler built
        // with the view model.
        val newHomeFuncs = App.homeFuncs
        if (null == newHomeFuncs) {
            selfVM.launchRequest(
                request = { homeUiCoroutine() },
                resultHandler = HomeFuncsHandler(selfVM),
                errorHandler = SilentErrorHandler
            )
        } else {
            selfVM.homeFuncs.set(newHomeFuncs)
        }
    }

    override fun onCameraPermissionGranted() {
        openActivity(SuiyinCameraAct::class.java)
    }

    /**
     * 回调文件管理器选择的视频
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.log("fm=" + hashCode() + " act=" + mActivity?.hashCode() + " HOMEFM", "BUG排查")
        if (null != data && null != data.data && null != mActivity) {
            // A path that cannot be resolved, or resolves to an empty string, ends the callback
            // without opening anything.
            val rPath = data.data?.let {
                val determinePath: String = FileUtils.getRealPath(mActivity, it)
                if (!TextUtils.isEmpty(determinePath)) determinePath
                else null
            } ?: return
            val videoDuration = FFMPEGUtil.getVideoDuration(rPath)
            // The limit is 10 * 60 * 1000 = 600000, in the same unit as the returned duration. A
            // null duration counts as 0, so a video whose length cannot be read passes this check.
            if ((videoDuration ?: 0L) > (10 * 60 * 1000)) {
                showLongToastIfValid("暂不支持10分钟以上视频编辑")
                return
            }
            // Set to true if any bottom list item has the id "spdf" or "invertvideo". It is passed
            // on as HAS_REVERSE_FUNC.
            var hasInvertVideo = false
            btmFuncsAdapter.data.forEach {
                if (it.id == "spdf" || it.id == "invertvideo") {
                    hasInvertVideo = true
                }
            }
            selfVM.tabIndex.get()?.let {
                // Only tab index 4 applies the tighter limit of 30 * 1000 = 30000. For example, a
                // duration of 45000 is rejected under tab 4 but accepted under any other tab,
                // since it is below 600000.
                if (it == 4) {
                    val pVideoLen = videoDuration ?: 0L
                    if (pVideoLen > (30 * 1000)) {
                        showLongToastIfValid("视频倒放最大仅支持30秒内视频")
                        return
                    }
                }
            }
            startActivity(
                Intent(mActivity, EditVideoAct::class.java)
                    .putExtra("VIDEO_PLAY_URL", rPath)
                    .putExtra("START_ETVIDEO_TYPE", selfVM.tabIndex.get())
                    .putExtra("HAS_REVERSE_FUNC", hasInvertVideo)
            )
        }
    }

    override fun onPermissionsGranted() {
        // Opens the file manager with request code 1032. The chosen file is returned through
        // onActivityResult above.
        GeneralUtil.openFileManager(this, 1032, 1)
    }

    override fun onClick(view: View?) {
        // Only the two ids below are handled; a null view or any other id does nothing.
        when (view?.id) {
            R.id.viewTqClick -> {
                startActivity(
                    Intent(mActivity, RmViodeoTagAct::class.java)
                        .putExtra("FROM_TYPE_OF_HOME", 1)
                )
            }

            R.id.ivBanner -> {
                openActivity(VipAct::class.java)
            }

            else -> {}
        }
    }

    override fun bindViewModel(
        dataBinding: FragmentHomeBinding,
        vm: FrmHomeVM
    ) {
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onMessageReceived(evenMsg: LogEntry) {
    }

}
