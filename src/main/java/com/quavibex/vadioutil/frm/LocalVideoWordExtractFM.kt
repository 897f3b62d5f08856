/*
 * Lets a logged-in user pick a local video, plays it, and extracts its audio for a text-extraction
 * result screen. After storage permission, the file manager returns a Uri with request code 103.
 * handleActivityResult copies the video into the cache, stores videoPath and sends message 24.
 * Message 24 clears the earlier audio output and runs LocalVideoAudioTypeAnalysis on an IO
 * coroutine, and message 44 opens WordExtractResultAct with audioPath. videoPath and audioPath are
 * shared between these steps, and the processing flag shows or hides progressDialog.
 */
package com.quavibex.vadioutil.frm

import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.WordExtractResultAct
import com.quavibex.vadioutil.base.BaseFragment
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmLocalVideoWordExtractBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.getFragmentColor
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.vm.LocalVideoWordExtractVM
import app.callavio.LocalVideoAudioTypeAnalysis
import app.ui.LogEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class LocalVideoWordExtractFM :
    BaseVMFragment<FmLocalVideoWordExtractBinding, LocalVideoWordExtractVM>() {
    override fun getLayoutId(): Int = R.layout.fm_local_video_word_extract

    override fun initView() {
        lifecycle.addObserver(selfVB.videoView)
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // Passes the extracted audio file to the result screen under the AUDIO_PATH extra.
            44 -> {
                startActivity(Intent(mActivity, WordExtractResultAct::class.java).putExtra("AUDIO_PATH", audioPath))
            }

            24 -> {
                selfVM.processing.set(true)
                // The output name is fixed, so a file left by an earlier run is deleted before the
                // new analysis writes there.
                audioPath = PathUtils.getExternalAppCachePath() + "/audioOfExtractWord"
                File(audioPath).apply {
                    if (exists()) {
                        delete()
                    }
                }
                GlobalScope.launch(Dispatchers.IO) {
                    // extract the audio track of the chosen video, then show the result page
                    LocalVideoAudioTypeAnalysis(this@LocalVideoWordExtractFM).analyze()
                }
            }
        }
    }

    override fun observeViewModel() {
        setFragmentClickListeners(selfVB.divider, selfVB.root.findViewById(R.id.tvSelectLocalVideoTx)!!, selfVB.tertiaryText)
        // Any change of resultState only recolors primaryText, whatever the new value.
        observe(selfVM.resultState) {
            val color = getFragmentColor(R.color.color_F6D2B3)
            selfVB.primaryText.setTextColor(color!!)
        }

        observe(selfVM.resultHint) {
            selfVB.contentGroup.visibility = View.VISIBLE
            // Sizes the player from the video stream height: a height of 720 gives 720 × 1.09 =
            // 784.8, truncated to 784. A result of -1 from str2Int leaves the layout height
            // unchanged.
            val streamInfo = FFMPEGUtil.getVideoWHInfo(videoPath)
            val videoHeight = GeneralUtil.str2Int(streamInfo["videostream_codecpar_height"])
            if (videoHeight != -1) {
                selfVB.videoView.layoutParams.height = (videoHeight * 1.09).toInt()
            }
            selfVB.videoView.playVideo(videoPath)
        }

        observe(selfVM.processing) {
            if (it) {
                progressDialog.showProcessing()
            } else {
                progressDialog.dismiss()
            }
        }

    }

    override fun bindViewModel(dataBinding: FmLocalVideoWordExtractBinding, viewModel: LocalVideoWordExtractVM) {
        dataBinding.setViewModel(viewModel)
    }

    var videoPath = ""

    var audioPath = ""

    lateinit var progressDialog: LoadingProgressDialog

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view8,R.id.tvSelectLocalVideoTx -> {
                if (App.isLogin) {
                    requestStoragePermission()
                } else {
                    App.instance.routeLogin()
                }
            }

            R.id.tvCopyText -> {
                // Copies the current resultHint text to the clipboard.
                ClipboardUtils.copyText(selfVM.resultHint.get())
                showShortToastIfValid("复制成功")
            }
        }
    }


    val requestCode = 103

    /**
     * Uses the same name resolution and cache copy as the picker flow. Only an existing file of a
     * supported type is accepted, and its path becomes videoPath.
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
                val mediaFile = File(cachePath)
                if (mediaFile.exists()) {
                    if (GeneralUtil.suppertFileType(GeneralUtil.getFileType(fileName))) {
                        videoPath = mediaFile.absolutePath
                        selfVM.selectVideoHint.set("重新选择")
                        // Message 24 starts the audio extraction through the base handler, and
                        // processing shows the dialog while it runs.
                        handlerBase?.sendEmptyMessage(24)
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

    override fun onMessageReceived(entry: LogEntry) {

    }

}
