/*
 * Fragment that turns a shared video link into audio: the view model publishes a download URL,
 * VideoDownloadSuspend runs on an IO coroutine, and Video2AudioAct opens once message 33 reaches
 * handleMessage. A tap on tvGetVideoUrl passes a login check and a storage-permission request,
 * then onPermissionsGranted calls selfVM.extractWord. The same handler also runs a delayed
 * clipboard check from onResume. The lateinit dialogs built in initView must exist before
 * observeViewModel and onResume use them.
 */
package com.quavibex.vadioutil.frm

import com.quavibex.vadioutil.act.RmViodeoTagAct.Companion.CLIP_SHEAR_DIALOG
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callavio.VideoDownloadSuspend
import app.ui.LogEntry
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.Video2AudioAct
import com.quavibex.vadioutil.act.VipAct
import com.quavibex.vadioutil.base.BaseVMFragment
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.FmDspUrlWordExtractBinding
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

class DSPUrlVideo2AudioFM : BaseVMFragment<FmDspUrlWordExtractBinding, DSPUrlWordExtractVM>() {
    /**
     * Most recent download coroutine, kept so onDestroy can cancel it.
     */
    var analysisJob: Job? = null
    lateinit var progressDialog: LoadingProgressDialog
    lateinit var sharePlateDialog: ShearPlateDialog
    /**
     * Sent as the LIB_ITEM_ID extra when Video2AudioAct is opened.
     */
    var libItemId = ""

    override fun handleMessage(message: Message?) {
        when (message?.what) {
            // Bumping the counter makes its observer open the next screen
            33 -> {
                // The safe call sets null if count holds null; otherwise, for example, 2 becomes
                // 3, and the count observer reacts to that change.
                selfVM.count.set(selfVM.count.get()?.plus(1))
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
        sharePlateDialog = ShearPlateDialog(mActivity as Context)
        lifecycle.addObserver(sharePlateDialog)
        progressDialog = LoadingProgressDialog(mActivity as Context, true, true)
    }

    override fun observeViewModel() {
        setFragmentClickListeners(
            selfVB.viewGetUrlClick, selfVB.tvClearPast, selfVB.tvGetVideoUrl, selfVB.tvGetExtractWord
        )
        // Fires when the view model has resolved the input into a download URL.
        observe(selfVM.downloadUrl) {
            if (it.isValidString()) {
                selfVM.loading.set(true)
                // GlobalScope is not bound to the fragment, so the job is stopped only by the
                // cancel in onDestroy.
                analysisJob = GlobalScope.launch(Dispatchers.IO) {
                    VideoDownloadSuspend(it, this@DSPUrlVideo2AudioFM).run()
                }
            } else {
                // An empty or invalid URL gets a toast instead of a download.
                showShortToastIfValid("视频分析失败")
            }
        }
        observe(selfVM.progress) {
            // Only the colour changes here; the progress value itself is not read.
            selfVB.tvResultText.setTextColor(getFragmentColor(R.color.colorLoading)!!)
        }
        observe(selfVM.finished) {
            if (it) {
                startActivityIfReady(VipAct::class.java)
            }
        }
        observe(selfVM.loading) {
            // The loading flag drives the progress dialog both ways, so whatever clears it also
            // closes the dialog.
            if (it) progressDialog.show() else progressDialog.dismiss()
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
                    mActivity, Video2AudioAct::class.java
                ).putExtra("LIB_ITEM_ID", libItemId)
            )
        }
    }

    override fun onPermissionsGranted() {
        // Starts extraction only after storage permission is granted.
        selfVM.extractWord()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvClearPast -> selfVB.etUrlInput.setText("")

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
        // Drops the pending clipboard message so it cannot open a dialog after the fragment is
        // gone.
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

    override fun bindViewModel(binding: FmDspUrlWordExtractBinding, viewModel: DSPUrlWordExtractVM) {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_dsp_url_word_extract
    }

    override fun onMessageReceived(event: LogEntry) {
    }
}
