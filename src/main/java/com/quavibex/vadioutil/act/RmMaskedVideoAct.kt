/*
 * Plays a local video under a movable mask view and, on confirm, erases the masked area with
 * FFmpeg into a new file in the app cache. initView plays the path from the intent, and the
 * play-state listener passes container bounds to the mask view once playback is ready. singeClick
 * checks VIP status or the remaining count of the type-6 entry in App.activities, maps the mask
 * rectangle from view pixels to video pixels, clamps it and hands it to FFMPEGUtil.moveSy. The
 * success and failure callbacks close the loading dialog; on success the count is lowered on the
 * server and locally and the result opens in VideoFullAct.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.media3.common.Player
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.databinding.ActRmMaskedVideoBinding
import com.quavibex.vadioutil.dialog.TeachRmSyDialog
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.ExecuteCallback
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.SPUtil
import com.quavibex.vadioutil.vm.RmMaskedVideoActVM
import com.quavibex.vadioutil.widget.ExoVideoView
import app.coroutines.IgnoreStringHandler
import app.coroutines.ReduceTypeCountCall
import app.coroutines.SilentErrorHandler
import com.quavibex.vadioutil.util.LogUtil
import app.ui.LogEntry
import com.arthenica.ffmpegkit.FFmpegSession
import java.io.File

class RmMaskedVideoAct : BaseVMActivity<ActRmMaskedVideoBinding, RmMaskedVideoActVM>() {
    override fun getLayoutId() = R.layout.act_rm_masked_video

    override fun bindViewModel(binding: ActRmMaskedVideoBinding, viewModel: RmMaskedVideoActVM) {}

    override fun initView() {
        setStatusBar(R.color.black, false)
        BarUtils.setNavBarColor(this, getColor(R.color.black))
        titleBar.setTitleBackgroundColor(R.color.black)
        titleBar.setTitleText("水印擦除")
        val binding = selfVB
        setActivityClickListeners(this, binding.titleText)

        binding.videoPlayer.setPlayStateChangeListener = object :
            ExoVideoView.PlayStateChangeListener {
            override fun onPlayStateChanged(state: Int) {
                // The player is ready (a player ready before the first layout keeps the screen bounds)
                if (state == Player.STATE_READY && binding.frameContainer.isLaidOut) {
                    // The mask view gets the container's right edge as screenWidth and the
                    // container's height as screenHeight.
                    val maskedView = binding.maskedView
                    val x = binding.frameContainer.left
                    val y = binding.frameContainer.top
                    val w = binding.frameContainer.right
                    val h = binding.frameContainer.bottom - binding.frameContainer.top
                    maskedView.screenWidth = w
                    maskedView.screenHeight = h
                }
            }
        }
        // The path is null when the extra is missing, and singeClick then does nothing after the
        // VIP check.
        videoLocalPath = intent.getStringExtra("VIDEO_LOCAL_PATH")
        binding.videoPlayer.playVideo(videoLocalPath)
        // Registered as a lifecycle observer, the player receives the activity's lifecycle
        // callbacks alongside the explicit pause in onPause.
        lifecycle.addObserver(selfVB.videoPlayer)
        // The tutorial dialog opens on each visit unless SPUtil.getNoSyDialog() returns true.
        if (SPUtil.getNoSyDialog().not()) TeachRmSyDialog(this).show()
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.tvFinin -> {
                val beans = App.activities
                // Takes the first entry with type 6; without one, its remaining count is treated
                // as 0.
                var bean: UserInfoBean.SurPlus? = null
                for (b in beans) {
                    if (b.type == 6) {
                        bean = b; break
                    }
                }

                // Non-VIP users with no count left go to VipAct, while VIP users pass whatever the
                // count.
                if (App.isVip.not() && (bean?.surplus_time ?: 0) <= 0) {
                    openActivity(VipAct::class.java)
                    return
                }

                if (videoLocalPath != null) {
                    val binding = selfVB
                    // Clearing the output directory first removes earlier results; mkdirs below
                    // recreates it before FFmpeg writes, so this order matters.
                    GeneralUtil.deleteWhenFileExist(PathUtils.getExternalAppCachePath() + "/rmsy/")
                    // A 32-character random name gives each run its own output file.
                    val outName =
                        PathUtils.getExternalAppCachePath() + "/rmsy/rmsy_${
                            GeneralUtil.randomAlphanumeric(
                                32
                            )
                        }.mp4"

                    File(outName).parentFile?.mkdirs()

                    // Until the player has decoded a frame it knows no size; the file's own size
                    // stands in.
                    val fileSize by lazy { FFMPEGUtil.getVideoWHInfo(videoLocalPath) }
                    // Being lazy, FFMPEGUtil.getVideoWHInfo runs only when the player reports a
                    // non-positive size, and at most once even if both dimensions need it.
                    val videoHeight = binding.videoPlayer.getVideoHeight().takeIf { it > 0 }
                        ?: fileSize["videostream_codecpar_height"]?.toIntOrNull() ?: 0
                    val videoWidth = binding.videoPlayer.getVideoWidth().takeIf { it > 0 }
                        ?: fileSize["videostream_codecpar_width"]?.toIntOrNull() ?: 0

                    // When neither source yields a size, this stops with an error toast instead of
                    // dividing by zero below.
                    if (videoHeight > 0 && videoWidth > 0) {
                        // Map the mask rectangle from view coordinates to video pixels
                        val border = GeneralUtil.getScreentPointOfApp() * 10
                        val par = 2 * border
                        var l = 0
                        var t = 0
                        var w = 0
                        var h = 0
                        var s = 1f
                        // For a video taller than wide the scale fits the player height and the
                        // picture is centered horizontally: a 1080x1920 player and a 540x1280
                        // video give s = 1.5, a shown width of 810 and canW = 270, so a mask left
                        // of 300 maps to l = (300 - 135) / 1.5 = 110, while the top is only
                        // divided by s.
                        if (videoHeight > videoWidth) {
                            s = binding.videoPlayer.height.toFloat() / videoHeight
                            if (s == 0f) s = 1f
                            val x = binding.maskedView.left.toFloat()
                            val canW = binding.videoPlayer.width - videoWidth * s
                            l = ((x - canW / 2) / (s)).toInt()
                            t = (binding.maskedView.top / s).toInt()
                            w = ((binding.maskedView.width.toFloat() - par) / s).toInt()
                            h = ((binding.maskedView.height - par) / s).toInt()
                        } else {
                            // Otherwise the scale fits the player width and half of canH is taken
                            // off the mask top instead; in both branches a zero scale is replaced
                            // by 1 so the divisions stay finite.
                            s = (binding.videoPlayer.width.toFloat() / videoWidth)
                            if (s == 0f) s = 1f
                            l = (binding.maskedView.left / s).toInt()
                            val y = binding.maskedView.top.toFloat()
                            val canH = binding.videoPlayer.height - videoHeight * s
                            t = ((y - canH / 2) / (s)).toInt()
                            w = ((binding.maskedView.width.toFloat() - par) / s).toInt()
                            h = ((binding.maskedView.height - par) / s).toInt()
                        }

                        // Keep the area positive and inside the video frame
                        if (l <= 0) l = 1
                        if (t <= 0) t = 1
                        if (w <= 0) w = 1
                        if (h <= 0) h = 1
                        // Example: with videoWidth 540, l = 110 and w = 500 the right edge 610
                        // passes the frame, so w becomes 540 - 110 - 1 = 429; the height is
                        // clamped the same way.
                        if (l + w > videoWidth) {
                            w = (videoWidth - l - 1)
                        }
                        if (t + h > videoHeight) {
                            h = (videoHeight - t - 1)
                        }


                        LogUtil.log("l=$l t=$t w=$w h=$h", "masked area")

                        // The rectangle goes in as left, top, width, height in video pixels; the
                        // ?: fallback is there because the mutable property cannot be smart-cast,
                        // though the null check above already passed.
                        FFMPEGUtil.moveSy(
                            videoLocalPath ?: "",
                            outName,
                            l,
                            t,
                            w,
                            h,
                            object : ExecuteCallback() {

                                override fun sessionSuss(session: FFmpegSession?) {

                                    val vm = selfVM

                                    // Reports the use with ReduceTypeCountCall("6") without
                                    // waiting for the answer, and SilentErrorHandler drops any
                                    // error.
                                    vm.launchRequest(
                                        { ReduceTypeCountCall("6") },
                                        IgnoreStringHandler,
                                        SilentErrorHandler
                                    )
                                    var bean: UserInfoBean.SurPlus? = null
                                    run {
                                        val beans = App.activities
                                        for (b in beans) {
                                            if (b.type == 6) {
                                                bean = b; break
                                            }
                                        }
                                    }
                                    // The local type-6 entry is lowered by one too, so the next
                                    // check in singeClick sees the new count without reloading
                                    // App.activities.
                                    bean?.apply {
                                        this.surplus_time = this.surplus_time - 1
                                    }
                                    // The output opens in VideoFullAct with its path and the
                                    // download button flag set to true.
                                    startActivity(
                                        Intent(
                                            this@RmMaskedVideoAct, VideoFullAct::class.java
                                        ).putExtra(
                                            "VIDEO_PLAY_URL",
                                            outName
                                        ).putExtra("DOWNLOAD_BTN_SHOWED", true)
                                    )
                                    dismissLoadingDialog()
                                }

                                override fun sessionFail(session: FFmpegSession?) {
                                    super.sessionFail(session)
                                    dismissLoadingDialog()
                                    showShortToastIfValid("处理失败")

                                    // Return code 0 is success, 255 is cancel
                                    LogUtil.log("失败${session?.returnCode?.value?.let { it != 0 && it != 255 }}")

                                }

                                override fun sessionCancel(session: FFmpegSession?) {
                                    super.sessionCancel(session)
                                    LogUtil.log("取消${session?.returnCode?.value?.let { it != 0 && it != 255 }}")
                                }
                            })
                        // The dialog is shown after moveSy is called, and both sessionSuss and
                        // sessionFail dismiss it.
                        mLoadingDialog.show()
                    } else {
                        showShortToastIfValid("视频解析错误，处理失败")
                    }
                }
            }
        }
    }

    /**
     * Set from the intent in initView and read by singeClick to build the FFmpeg call.
     */
    var videoLocalPath: String? = null

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground.
        selfVB.videoPlayer.exoPlayer.pause()
    }

    override fun normalClick(view: View?) {}

    override fun onMessageReceived(event: LogEntry) {}

}
