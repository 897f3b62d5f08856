/*
 * Shows text extracted from the audio file at the path given by the AUDIO_PATH extra, with copy,
 * export and check actions. Each action is open only to VIP users and opens VipAct for everyone
 * else. On resume, a VIP user with no result text yet triggers the view model's upload. The view
 * model's visible flag shows or hides a group and a cover image together.
 */
package com.quavibex.vadioutil.act

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActWordExtractResultBinding
import com.quavibex.vadioutil.dialog.ExportFileDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.WordResultVM
import app.ui.LogEntry

class WordExtractResultAct: BaseVMActivity<ActWordExtractResultBinding, WordResultVM>() {
    /**
     * Created in initData and dismissed in onDestroy, so initData must run before the activity is
     * destroyed.
     */
    lateinit var exportDialog: ExportFileDialog

    override fun singeClick(v: View?) {
        when(v?.id) {
            R.id.tvCopyText -> {
                if (App.isVip) {
                    // Copies whatever the result text holds at click time, which may still be
                    // empty if the upload has not finished.
                    ClipboardUtils.copyText(selfVM.resultText.get());
                    showShortToastIfValid("复制成功")
                } else {
                    openActivity(VipAct::class.java)
                }
            }
            R.id.tvCheckResult -> {
                if (App.isVip) {
                    selfVM.uploadFile()
                } else {
                    openActivity(VipAct::class.java)
                }
            }
            R.id.tvExportTx -> {
                if (App.isVip) {
                    // The content is set on each click, so the dialog exports the latest result
                    // text.
                    exportDialog.textContent = selfVM.resultText.get()
                    exportDialog.show()
                } else {
                    openActivity(VipAct::class.java)
                }
            }

        }
    }

    override fun normalClick(v: View?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.act_word_extract_result
    }

    override fun initView() {
        titleBar.setTitleText("文字提取");
        setStatusBar(R.color.black_17171f, false)
        // This is empty when the AUDIO_PATH extra is absent.
        selfVM.filePath = intent.getStringExtra("AUDIO_PATH") ?: ""
    }

    override fun initListeners() {
        setActivityClickListeners(this, selfVB.tvCopyText, selfVB.tvExportTx, selfVB.tvCheckResult)
        // groupZD and ivCover always change visibility together.
        observe(selfVM.visible) {
            if (it) {
                selfVB.groupZD.visibility = View.VISIBLE
                selfVB.ivCover.visibility = View.VISIBLE
            } else {
                selfVB.groupZD.visibility = View.GONE
                selfVB.ivCover.visibility = View.GONE
            }
        }
    }

    override fun bindViewModel(binding: ActWordExtractResultBinding, vm: WordResultVM) {
        binding?.setViewModel(vm)
    }

    override fun onMessageReceived(logEntry: LogEntry) {

    }

    override fun initData() {
        exportDialog = ExportFileDialog(this)
        selfVB.resultText.movementMethod = ScrollingMovementMethod.getInstance()

        // VIP users get groupZD hidden here, before the visible observer sets it again.
        if (App.isVip) {
            selfVB.groupZD.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The upload (VIP only) while no text exists yet: on opening, and for a user back from VipAct as
        // VIP.
        if (App.isVip && TextUtils.isEmpty(selfVM.resultText.get())) {
            selfVM.uploadFile()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it does not outlive the activity.
        exportDialog.dismiss()
    }
}
