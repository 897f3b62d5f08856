/*
 * Fragment that extracts words from a shared video link: the view model publishes a download URL,
 * and WordExtractDownloadSuspend runs on an IO coroutine. Message 13 resets a cache audio file and
 * runs AudioTypeAnalySuspend. Message 33 bumps count, whose observer opens WordExtractResultAct
 * with that file's path. audioPath is the state shared by the 13 branch and the count observer. A
 * tap on tvGetVideoUrl passes a login check and a permission request before onPermissionsGranted
 * calls selfVM.extractWord. Clipboard links are offered through a delayed handler message from
 * onResume.
 */
package com.quavibex.vadioutil.frm

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callavio.AudioTypeAnalySuspend
import app.callavio.WordExtractDownloadSuspend
import app.callback.StringHelper
import app.ui.LogEntry
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.act.WordExtractResultAct
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmDspUrlWordExtract2Binding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.dialog.ShearPlateDialog
import com.quavibex.vadioutil.dialog.TextDialog
import com.quavibex.vadioutil.ext.getFragmentColor
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setFragmentClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.DSPUrlWordExtractVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class DSPUrlWordExtractFM2 : BaseVMFragment<FmDspUrlWordExtract2Binding, DSPUrlWordExtractVM>() {

    /**
     * Most recent download coroutine, kept so onDestroy can cancel it.
     */
    var analysisJob: Job? = null
    var libItemId: String? = null
    /**
     * Null until message 13 arrives; if count changes first, the AUDIO_PATH extra is null.
     */
    var audioPath: String? = null
    var videoPath = ""
    lateinit var progressDialog: LoadingProgressDialog
    lateinit var sharePlateDialog: ShearPlateDialog

    override fun handleMessage(message: Message?) {
        when (message?.what) {
            // Bumping the counter makes its observer open the next screen
            33 -> {
                // The safe call sets null if count holds null; otherwise, for example, 2 becomes
                // 3, and the count observer reacts to that change.
                selfVM.count.set(selfVM.count.get()?.plus(1))
            }

            // Clear any previous audio file and start analysing the audio
            13 -> {
                // The path is the cache path appended by StringHelper plus "/audioOfExtractWord";
                // it is rebuilt on every message 13.
                audioPath = StringHelper.appendCachePath(StringBuilder(), "/audioOfExtractWord")
                val audioFile = File(audioPath!!)
                // Any file already at that path is removed before analysis starts.
                if (audioFile.exists()) {
                    audioFile.delete()
                }
                // This job is not stored in analysisJob, so onDestroy does not cancel it.
                GlobalScope.launch(Dispatchers.IO) {
                    AudioTypeAnalySuspend(this@DSPUrlWordExtractFM2).run()
                }
            }

            // Offer a URL found on the clipboard
            CLIP_SHEAR_DIALOG -> {
                val clip = ClipboardUtils.getText()
                val matches = RegexUtils.getMatches("(http|https)://[A-Za-z0-9_\\-\\+.:?&@=/%#,;]*", clip)
                if (matches.isNotEmpty()) {
                    sharePlateDialog.plateText = clip.toString()
                    sharePlateDialog.content = matches.toString()
                    sharePlateDialog.show()
                }
            }
        }
    }

    override fun initView() {
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
        sharePlateDialog = ShearPlateDialog(mActivity as Context)
        lifecycle.addObserver(sharePlateDialog)
    }

    override fun observeViewModel() {
        setFragmentClickListeners(
            selfVB.viewGetUrlClick,
            selfVB.tvClearPast,
            selfVB.tvGetVideoUrl,
            selfVB.tvGetExtractWord
        )
        // Fires when the view model has resolved the input into a download URL.
        observe(selfVM.downloadUrl) {
            if (it.isValidString()) {
                selfVM.loading.set(true)
                // GlobalScope is not bound to the fragment, so the job is stopped only by the
                // cancel in onDestroy.
                analysisJob = GlobalScope.launch(Dispatchers.IO) {
                    WordExtractDownloadSuspend(this@DSPUrlWordExtractFM2, it).run()
                }
            } else {
                // An empty or invalid URL gets a toast instead of a download.
                showShortToastIfValid("视频分析失败")
            }
        }
        observe(selfVM.progress) {
            // Only the colour changes here; the progress value itself is not read.
            selfVB.resultView.setTextColor(
                getFragmentColor(
                    R.color.colorLoading
                )!!
            )
        }
        observe(selfVM.loading) {
            // Uses showProcessing rather than show; clearing the loading flag closes the dialog.
            if (it) progressDialog.showProcessing() else progressDialog.dismiss()
        }
        observe(selfVM.finished) {
            if (it) {
                startActivityIfReady(VipAct::class.java)
            }
        }

        sharePlateDialog.shearListener = object : ShearPlateDialog.ShearListener {
            override fun onShear(pastInfo: String) {
                // Pasted text from the clipboard dialog replaces the URL input.
                selfVM.urlInput.set(pastInfo)
            }
        }

        observe(selfVM.count) {
            startActivity(
                Intent(
                    mActivity,
                    WordExtractResultAct::class.java
                ).putExtra("AUDIO_PATH", audioPath)
            )
        }
    }

    override fun onPermissionsGranted() {
        // Starts extraction only after storage permission is granted.
        selfVM.extractWord()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClearPast -> selfVB.urlInputView.setText("")

            R.id.viewGetUrlClick -> TextDialog(requireContext()).showTip(getString(R.string.text_clip_board_guide))

            R.id.tvGetVideoUrl -> {
                // A user who is not logged in is sent to login, and no permission is requested;
                // the keyboard is hidden in both cases.
                if (App.isLogin) {
                    requestStoragePermission()
                } else {
                    App.instance.routeLogin()
                }
                KeyboardUtils.hideSoftInput(mActivity)
            }

            R.id.tvGetExtractWord -> {
                ClipboardUtils.copyText(selfVM.resultText.get())
                showShortToastIfValid("复制成功")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisJob?.cancel()
        // Drops pending handler messages so no clipboard dialog or analysis launch runs after
        // destruction.
        handlerBase?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The clipboard check is scheduled 1000 ms after each resume only while the dialog has no
        // content, so after one offer it is not repeated.
        if (sharePlateDialog.content.isEmpty()) {
            handlerBase?.sendEmptyMessageDelayed(CLIP_SHEAR_DIALOG, 1000L)
        }
    }

    override fun bindViewModel(binding: FmDspUrlWordExtract2Binding, viewModel: DSPUrlWordExtractVM) {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_dsp_url_word_extract2
    }

    override fun onMessageReceived(event: LogEntry) {
    }
}
