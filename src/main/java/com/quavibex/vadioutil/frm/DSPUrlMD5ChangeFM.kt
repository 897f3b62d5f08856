/*
 * Takes a pasted video link, resolves it through a request, runs MD5ChangeDownLoadJob on the
 * result, rewrites the file's MD5 with FFmpeg and lets the user move the new file into the DCIM
 * folder. The link starts in oldMd5, typed in or pasted from the clipboard dialog, and goes
 * through onPermissionsGranted's request; once outputPath holds a path, its observer starts the
 * job, whose callback posts message 11 to do the MD5 change off the main thread and show the
 * result. The view model's processing flag is the shared busy state, and its observer shows or
 * dismisses the progress dialog. savedVideoPath links the save action to the album refresh on
 * message 33.
 */
package com.quavibex.vadioutil.frm

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Context
import android.os.CountDownTimer
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.adp.SupportIconAdapter
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.UserInfoBean
import com.quavibex.vadioutil.databinding.FmChangeMd5OfUrlBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showLongToastIfValid
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.FrmUrlMd5ChangeVM
import com.quavibex.vadioutil.widget.FocusGirdLayoutManager
import app.ui.LogEntry
import app.callback.StringHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.coroutines.FrmUrlResultHandler
import app.coroutines.getSupportIconsCoroutine
import app.coroutines.md5VideoUrlCoroutine
import app.coroutines.SilentErrorHandler
import app.coroutines.SupportIconListHandler
import app.callavio.Md5ProgressTimer
import app.callback.MD5ChangeDownLoadJob
import app.callback.MD5ChangeDownLoadListener
import com.quavibex.vadioutil.ext.setupRecycler

class DSPUrlMD5ChangeFM : BaseVMFragment<FmChangeMd5OfUrlBinding, FrmUrlMd5ChangeVM>()  {
    private lateinit var progressDialog: LoadingProgressDialog
    private lateinit var sharePlateDialog: ShearPlateDialog
    /**
     * Holds only the outputPath job so onDestroy can cancel it; the launch done for message 11 is
     * not stored.
     */
    private var coroutineJob: Job? = null
    private val supportIconAdapter = SupportIconAdapter()
    /**
     * Holds the last save destination; it stays empty until the save button moves a file, message
     * 11 resets it so a new result can be saved, and message 33 reads it for the album refresh.
     */
    private var savedVideoPath = ""
    private var countDownTimer: CountDownTimer? = null
    override fun getLayoutId(): Int = R.layout.fm_change_md5_of_url

    val logTag = "DSPUrlMD5ChangeFM"

    override fun initListeners() {

    }

    override fun onMessageReceived(logEntry: LogEntry) {
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // Posted by the download listener's callback. Any old cache file is deleted so
            // changeMd5V2 writes a fresh one, and newMd5 is set before the change so
            // ShowResultCoroutine can read it once back on the main thread.
            11 -> {
                //修改原视频MD5
                selfVM.processing.set(true)
                savedVideoPath = ""
                GlobalScope.launch(Dispatchers.IO) {
                    val dstPath = StringHelper.appendCachePath(StringBuilder(), "/nmd5_original.mp4")
                        val dstFile = File(dstPath)
                        if (dstFile.exists()) dstFile.delete()
                        selfVM.newMd5.set(dstPath)
                        FFMPEGUtil.changeMd5V2(FFMPEGUtil.getOriginalVideoPath(), dstPath)
                    withContext(Dispatchers.Main) {
                        ShowResultCoroutine(this@DSPUrlMD5ChangeFM).invoke()
                    }
                }

            }
            // Refreshes the album with savedVideoPath, so it depends on the save action having set
            // that path first.
            33 -> {
                //保存成功
                selfVM.processing.set(false)
                GeneralUtil.updateAblumRefresh(mActivity as Context, savedVideoPath)
                showShortToastIfValid("视频已经保存到相册")
            }
            CLIP_SHEAR_DIALOG -> {
                val clipboardData = ClipboardUtils.getText()
                val urlPatterns =
                RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", clipboardData)
                if (urlPatterns.isNotEmpty()) {
                    sharePlateDialog.plateText = clipboardData.toString()
                    sharePlateDialog.content = urlPatterns.toString()
                    sharePlateDialog.show()
                }
            }
        }

    }

    /**
     * Must run before observeViewModel, which assigns a listener on the lateinit sharePlateDialog;
     * the dialog and the video view follow this fragment's lifecycle.
     */
    override fun initView() {
        sharePlateDialog = ShearPlateDialog(mActivity as Context)
        lifecycle.addObserver(sharePlateDialog)
        lifecycle.addObserver(selfVB.egVideoView)
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)

        selfVB.rvAllSupport.setupRecycler(supportIconAdapter, FocusGirdLayoutManager(mActivity), 4)
    }

    override fun observeViewModel() {
        setFragmentClickListeners(selfVB.tvGetVideoUrl, selfVB.tvClearPast, selfVB.viewGetUrlClick, selfVB.tvDownLoadNewMd5Video)
        // Each valid output path marks the screen busy and runs the job on the IO dispatcher; its
        // callback hands the next step to the handler as message 11.
        observe(selfVM.outputPath) {
            if (it.isValidString()) {
                selfVM.processing.set(true)
                coroutineJob = GlobalScope.launch(Dispatchers.IO) { MD5ChangeDownLoadJob(FFMPEGUtil.getOriginalVideoPath(), it,
                    MD5ChangeDownLoadListener(progressDialog, selfVM.processing, selfVM.oldMd5Title) { handlerBase.sendEmptyMessage(11) }).run() }
            }
        }
        observe(selfVM.supportList) {
            supportIconAdapter.setList(it)
        }
        // The only place that shows or hides the progress dialog, so callers change the flag
        // instead of the dialog.
        observe(selfVM.processing) {
            if (it) {
                progressDialog.showProcessing()
            } else {
                progressDialog.dismiss()
            }
        }
        sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener {
            override fun onShear(pastInfo: String) {
                selfVM.oldMd5.set(pastInfo)
            }
        }
    }

    /**
     * A link that is set leads to one of three outcomes: an empty URL gives a hint, a title that
     * is set and differs from oldMd5Label means a result already exists so only a toast is shown,
     * and otherwise the link request runs with FrmUrlResultHandler.
     */
    override fun onPermissionsGranted() {
        val ViewModel = selfVM
        if (ViewModel.oldMd5.get().isValidString()) {

                val oldUrl = ViewModel.oldMd5.get() ?: ""
                if (oldUrl.isEmpty()) {
                    showLongToastIfValid("未识别到视频地址，可手动修改仅保留网址部分")
                }
                else if (ViewModel.oldMd5Title.get()!=null&&ViewModel.oldMd5Title.get() != ViewModel.oldMd5Label) {
                    showShortToastIfValid("MD5修已经修改完成，点击下载新MD5视频即可保存到本地")
                }else {
                    ViewModel.launchRequest({ md5VideoUrlCoroutine(oldUrl) }, FrmUrlResultHandler(ViewModel), SilentErrorHandler, true)
                }
        } else {
            showShortToastIfValid("请粘贴链接到输入框")
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Takes the first activity entry whose type is 2, casting each entry it checks to
            // UserInfoBean.SurPlus; with no such entry the remaining time is 0, so a non-VIP user
            // is sent to VipAct.
            R.id.tvGetVideoUrl -> if (App.isLogin) {
                val surPlus =
                    App.activities.firstOrNull { (it as UserInfoBean.SurPlus).type == 2 }
                val timeStamp = surPlus?.surplus_time ?: 0
                    if (App.isVip) requestStoragePermission()
                    else if (timeStamp > 0) requestStoragePermission()
                    else startActivityIfReady(VipAct::class.java)
                KeyboardUtils.hideSoftInput(mActivity)
            } else App.instance.routeLogin()
            R.id.tvClearPast -> selfVB.oldMd5Input.setText("")
            // A file already at savedVideoPath means this result was saved, so another tap only
            // repeats the toast.
            R.id.tvDownLoadNewMd5Video -> {
                val content = savedVideoPath
                val destFile = File(content)
                if (destFile.exists()) {
                    showShortToastIfValid("视频已经保存到相册")
                } else if (App.isVip) {
                    selfVM.processing.set(true)
                    progressDialog.showWithMessage("正在下载")
                    val newMd5Path = selfVM.newMd5.get()!!
                    // The size is read before the move, because afterwards the newMd5 path no
                    // longer holds the file.
                    val temp = File(newMd5Path).length()
                    savedVideoPath = GeneralUtil.getDCIMPath() + "新md5" + TimeUtils.getNowMills() + ".mp4"
                    if (!FileUtils.move(selfVM.newMd5.get(), savedVideoPath)) {
                        selfVM.processing.set(false)
                        showShortToastIfValid("保存失败")
                        return
                    }
                    // Integer math gives one second per 10 MiB, rounded down, plus one second; for
                    // example 25 MiB (26214400 bytes) / 10 / 1024 / 1024 = 2, plus 1 = 3, so 3000
                    // ms in 30 ms steps.
                    val duration = (temp / 10 / 1024 / 1024 + 1) * 1000
                    val step = duration / 100

                    // An earlier timer is cancelled so that only one timer drives the progress
                    // dialog.
                    if (countDownTimer != null) countDownTimer!!.cancel()
                    countDownTimer = Md5ProgressTimer(this, progressDialog, duration, step)
                    countDownTimer!!.start()
                } else {
                    startActivityIfReady(VipAct::class.java)
                }
            }
            R.id.viewGetUrlClick -> {
                val textDialog = TextDialog(requireContext())
                textDialog.showTip(getString(R.string.text_clip_board_guide))
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // The job and pending handler messages, including the delayed CLIP_SHEAR_DIALOG clipboard check, are
        // dropped once the fragment is destroyed.
        coroutineJob?.cancel()
        handlerBase?.removeCallbacksAndMessages(null)
    }
    override fun onResume() {
        super.onResume()
        // The clipboard check runs 1000 ms after resume, and only while the dialog holds no
        // content.
        if (sharePlateDialog.content.isEmpty()) {
            //说明没有分享内容
            handlerBase?.sendEmptyMessageDelayed(CLIP_SHEAR_DIALOG, 1000L)
        }
    }

    override fun bindViewModel(binding: FmChangeMd5OfUrlBinding, viewModel: FrmUrlMd5ChangeVM) {
        binding.setViewModel(viewModel)
        // The support icons are requested as soon as the binding is attached; the supportList
        // observer fills the adapter.
        selfVM.launchRequest({ getSupportIconsCoroutine() }, SupportIconListHandler(selfVM), SilentErrorHandler)
    }

}
