/*
 * Shows the result of an MD5 change. initData copies the old MD5, the new MD5 and the video
 * location from the extras sent by MD5ChangeBothAct into the view model, then plays that video.
 * For VIP users, the download button moves the file into the DCIM folder and starts a countdown
 * timer sized from the file. The saved flag drives the progress dialog, and hasResult blocks
 * repeat saves.
 */
package com.quavibex.vadioutil.act

import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callback.MD5ResultCountdownTimer
import app.ui.LogEntry
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActMd5ResultBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.MD5ResultActVM
import java.io.File

class MD5ResultAct : BaseVMActivity<ActMd5ResultBinding, MD5ResultActVM>() {
    /**
     * Kept so that a new save cancels the previous timer before starting another.
     */
    private var countDownTimer: MD5ResultCountdownTimer? = null

    override fun initView() {
        titleBar.setTitleText("MD5修改")
        setStatusBar(R.color.base_bg, true)
        BarUtils.setNavBarColor(this, Color.WHITE)
        titleBar.setTitleBarColorType(4)
        progressDialog = LoadingProgressDialog(this, true, true)
        lifecycle.addObserver(selfVB.videoView)
    }

    /**
     * Assigned in initView; because it is lateinit, the saved observer throws if it fires before
     * then.
     */
    lateinit var progressDialog: LoadingProgressDialog

    override fun initData() {
        val md5ResultActVM = selfVM
        md5ResultActVM.oldMd5.set(intent.getStringExtra("ORGINAL_MD5_VALUE"))
        md5ResultActVM.newMd5.set(intent.getStringExtra("NEW_MD5_VALUE"))
        // Falls back to an empty string when the extra is missing.
        md5ResultActVM.resultPath = intent.getStringExtra("VIDEO_PLAY_URL") ?: ""
        val videoView = selfVB.videoView
        videoView.playVideo(md5ResultActVM.resultPath)
    }


    override fun getLayoutId(): Int {
        return R.layout.act_md5_result
    }

    override fun singeClick(v: View?) {
        when (v?.id) {
            R.id.tvMD5Download -> {
                val md5ResultActVM = selfVM
                // hasResult is set after a successful move, so a second tap only toasts and never
                // moves the already moved file again.
                if (md5ResultActVM.hasResult) {
                    showShortToastIfValid("视频已经保存到相册")
                    return
                }
                /*判断会员后，进行保存。*/
                if (!App.isVip) {
                    openActivity(VipAct::class.java)
                    return
                }
                // Setting saved to true shows the processing dialog through the observer in
                // observeViewModel.
                md5ResultActVM.saved.set(true)
                progressDialog.showWithMessage("正在下载")
                // The size is read before the move, because afterwards no file remains at
                // resultPath and length would return 0.
                val fileSize = File(md5ResultActVM.resultPath).length()
                val targetPath = GeneralUtil.getDCIMPath() + "新md5" +
                        TimeUtils.getNowMills() + ".mp4"
                // On failure saved is reset, which hides the dialog, and hasResult stays false so
                // the user can try again.
                if (!FileUtils.move(md5ResultActVM.resultPath, targetPath)) {
                    md5ResultActVM.saved.set(false)
                    showShortToastIfValid("保存失败")
                    return
                }
                md5ResultActVM.hasResult = true
                /*按文件大小估算倒计时时长。*/
                val mSpeedBit = fileSize / 10
                val kb: Long = 1024
                val seconds = mSpeedBit / kb / kb + 1L
                countDownTimer?.cancel()
                // Seconds are converted to milliseconds, and the timer ticks every hundredth of
                // that span, for example 60 ms for 6000 ms.
                val millisInFuture = seconds * 1000
                countDownTimer = MD5ResultCountdownTimer(
                    this,
                    targetPath,
                    millisInFuture,
                    millisInFuture / 100
                )
                countDownTimer?.start()
            }
        }
    }

    override fun normalClick(v: View?) {
    }

    override fun bindViewModel(binding: ActMd5ResultBinding, viewModel: MD5ResultActVM) {
        binding.setMd5ResultViewModel(viewModel)
    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

    override fun observeViewModel() {
        setActivityClickListeners(this, selfVB.extraView)
        val md5ResultActVM = selfVM
        // saved is the only signal that shows or hides the progress dialog on this screen.
        observe(md5ResultActVM.saved) {
            if (it) progressDialog.showProcessing() else progressDialog.dismiss()
        }
    }


}
