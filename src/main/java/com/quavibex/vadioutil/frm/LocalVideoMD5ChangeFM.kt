/*
 * Lets a user pick a local video, makes a copy whose MD5 hash differs from the original, shows the
 * old and new hashes, and lets VIP users save the copy into the DCIM folder. A click passes the
 * login and VIP or remaining-time checks, then asks for storage permission. onPermissionsGranted
 * opens the file manager, and handleActivityResult copies the picked file into the cache and sets
 * oldMd5. The oldMd5 observer builds the altered copy on an IO coroutine and fills newMd5. The
 * processing flag drives progressDialog, so initView must run before any observer can fire.
 */
package com.quavibex.vadioutil.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.MD5IntroAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmLocalVideoMd5ChangeBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.LocalVideoMd5VM
import app.ui.LogEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.callavio.Md5ProgressTimer
import java.io.File

class LocalVideoMD5ChangeFM:
    BaseVMFragment<FmLocalVideoMd5ChangeBinding, LocalVideoMd5VM>() {
    override fun getLayoutId(): Int = R.layout.fm_local_video_md5_change

    override fun initView() {
        // Registers the video view as a lifecycle observer so it follows this fragment's
        // lifecycle.
        lifecycle.addObserver(selfVB.egVideoView)
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // Message 33 ends the save: it stops processing and rescans savedVideoPath so the
            // gallery lists the moved file.
            33 -> {
                selfVM.processing.set(false)
                showShortToastIfValid("视频已经保存到相册")
                GeneralUtil.updateAblumRefresh(mActivity as Context, savedVideoPath)
            }
        }
    }

    override fun observeViewModel() {
        setFragmentClickListeners(selfVB.view8, selfVB.viewGetUrlClick, selfVB.tvRechoose, selfVB.tvFunclick, selfVB.tvChoose)
        observe(selfVM.oldMd5) { path ->
            if (path.isValidString()) {
                // Clears the previous save target so the tvFunclick check treats the new copy as
                // not yet saved.
                savedVideoPath = ""
                if (!progressDialog.isShowing) {
                    selfVM.processing.set(true)
                }
                GlobalScope.launch(Dispatchers.IO) {
                    // copy the video and append a few bytes so that its MD5 differs
                    val newPath = GeneralUtil.getTempleFileCacheDirPath(
                        "new_" + com.blankj.utilcode.util.FileUtils.getFileName(path)
                    )
                    com.blankj.utilcode.util.FileUtils.copy(path, newPath)
                    // Appends the current millis as text to the end of the copy, so its bytes, and
                    // therefore its hash, differ from the source.
                    FileIOUtils.writeFileFromString(newPath, System.currentTimeMillis().toString(), true)
                    selfVM.newMd5.set(newPath)
                    selfVM.newMd5Label.set("新MD5 : ${com.blankj.utilcode.util.FileUtils.getFileMD5ToString(newPath)}")
                    // Ends the processing that handleActivityResult started, which dismisses the
                    // dialog.
                    selfVM.processing.set(false)
                }
            }
        }

        observe(selfVM.processing) {
            if (it) {
                progressDialog.showProcessing()
            } else {
                progressDialog.dismiss()
            }
        }
    }

    override fun bindViewModel(dataBinding: FmLocalVideoMd5ChangeBinding, viewModel: LocalVideoMd5VM) {
        dataBinding.setViewModel(viewModel)
    }

    var countDownTimer: Md5ProgressTimer? = null

    var savedVideoPath = ""

    lateinit var progressDialog : LoadingProgressDialog

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRechoose,R.id.view8,R.id.tvChoose -> {
                if (App.isLogin) {
                    // Uses the first activity entry of type 2; with no such entry the remaining
                    // time counts as 0, so a non-VIP user is sent to VipAct.
                    val surPlus = App.activities.find { it.type == 2 }
                    val size = surPlus?.surplus_time ?: 0
                    if (App.isVip || size > 0) {
                        requestStoragePermission()
                    } else {
                        openActivity(VipAct::class.java)
                    }
                } else {
                    App.instance.routeLogin()
                }
            }

            R.id.viewGetUrlClick -> {
                startActivityIfReady(MD5IntroAct::class.java)
            }

            R.id.tvFunclick -> {
                // An existing savedVideoPath means this copy was already moved out of the cache,
                // so it is not saved a second time.
                if (File(savedVideoPath).exists()) {
                    showShortToastIfValid("视频已经保存到相册")
                } else {
                    if (App.isVip) {
                        selfVM.processing.set(true)
                        progressDialog.showWithMessage("正在下载")
                        val newFile = selfVM.newMd5.get()!!
                        // The size is read before the move because the cache path no longer exists
                        // afterwards.
                        val videoSize = File(newFile).length()
                        savedVideoPath = "${GeneralUtil.getDCIMPath()}新md5${TimeUtils.getNowMills()}.mp4"
                        if (!com.blankj.utilcode.util.FileUtils.move(selfVM.newMd5.get(), savedVideoPath)) {
                            selfVM.processing.set(false)
                            showShortToastIfValid("保存失败")
                            return
                        }
                        // Integer math gives one second of progress per started 10 MiB: 25 MiB
                        // (26214400 bytes) / 10 / 1048576 = 2, plus 1 = 3, so the timer runs for
                        // 3000 ms with a 30 ms step.
                        val totalTime = videoSize / 10 / (1024 * 1024) + 1
                        // Cancels any earlier timer so that two timers never drive the same
                        // dialog.
                        countDownTimer?.cancel()
                        countDownTimer = Md5ProgressTimer(this, progressDialog, totalTime * 1000, (totalTime * 1000) / 100)
                        countDownTimer?.start()
                    } else {
                        openActivity(VipAct::class.java)
                    }

                }

            }

        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Closes the dialog with the fragment so that it does not outlive its window.
        progressDialog.dismiss()
    }


    /**
     * Matches the file-manager result to this fragment's request in handleActivityResult.
     */
    val requestCode = 2001

    override fun onMessageReceived(entry: LogEntry) {

    }

    /**
     * Resolves a file name from the returned Uri, falling back to the real path and keeping only
     * the last path segment. It then streams the content into the cache under that name before
     * checking that the file exists and has a supported type.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode && data != null && data.data != null) {
            var fileName = FileUtils.getFilePath(mActivity, data.data)
            if (fileName == null) {
                fileName = GeneralUtil.getFileName(FileUtils.getRealPath(mActivity, data.data))
            }
            if (fileName != null) {
                fileName = File(fileName).name
            }
            val cachePath = GeneralUtil.getTempleFileCacheDirPath(fileName)
            val success =
                FileIOUtils.writeFileFromIS(cachePath, mActivity?.contentResolver?.openInputStream(data.data!!))
            LogUtil.log("写入文件测试2$success")
            if (cachePath.isValidString() && fileName.isValidString()) {
                val oldFile = File(cachePath)
                if (oldFile.exists()) {
                    if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName))) {
                        selfVM.oldMd5Hint.set("旧MD5 : ${com.blankj.utilcode.util.FileUtils.getFileMD5ToString(File(oldFile.absolutePath))}")
                        selfVM.oldMd5.set(oldFile.absolutePath)
                        // Shows the progress dialog, which the oldMd5 observer's coroutine turns
                        // off once the new hash is ready.
                        selfVM.processing.set(true)
                    } else {
                        showShortToastIfValid("格式暂不支持")
                    }
                } else {
                    showShortToastIfValid("文件获取失败，请确保您给了文件权限")
                }
            }

        }
    }


    override fun onPermissionsGranted() {
        GeneralUtil.openFileManager(mActivity, requestCode)
    }

}
