/*
 * Shows an audio item with its recognised text: the page fills its view model through a lookup
 * keyed by the "LIB_ITEM_ID" extra, then reacts to the view model's fields. A new source path
 * starts playback, a new result text launches a title coroutine on the main thread, and a
 * non-empty result path refreshes the audio library on the IO dispatcher. Copying and exporting
 * the text are open only to VIP users; everyone else is sent to VipAct. Playback pauses whenever
 * the activity pauses.
 */
package com.quavibex.vadioutil.act

import android.view.View
import androidx.databinding.ViewDataBinding
import app.callback.UpdateAudioLibCoroutine
import app.coroutines.findLibItemByUidCoroutine
import app.ui.LogEntry
import com.blankj.utilcode.util.ClipboardUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.databinding.ActAudio2wordBinding
import com.quavibex.vadioutil.dialog.ExportFileDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.vm.Audio2WordActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Audio2WordAct : BaseVMActivity<ActAudio2wordBinding, Audio2WordActVM>() {

    /**
     * Created in initView and dismissed in onDestroy, so onDestroy relies on initView having
     * already run.
     */
    lateinit var exportDialog: ExportFileDialog

    override fun getLayoutId(): Int {
        return R.layout.act_audio2word
    }

    override fun bindViewModel(binding: ActAudio2wordBinding, viewModel: Audio2WordActVM) {
        binding.setVm(viewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        exportDialog.dismiss()
    }

    /**
     * Activity焦点丢失时暂停播放
     */
    override fun onPause() {
        super.onPause()
        selfVB.audioView.exoplayer.pause()
    }

    override fun singeClick(view: View?) {
        when (view?.id) {
            R.id.tvSave -> {
                // Both actions are gated the same way: when App.isVip is false, VipAct is opened
                // instead of copying or exporting.
                if (App.isVip) {
                    ClipboardUtils.copyText(selfVM.sourceText.get().toString())
                    showShortToastIfValid("复制成功")
                } else {
                    openActivity(VipAct::class.java)
                }
            }

            R.id.tvExport -> {
                if (App.isVip) {
                    // The text is assigned on each click, so the dialog always opens with the
                    // source text as it is at click time.
                    exportDialog.textContent = selfVM.sourceText.get()
                    exportDialog.show()
                } else {
                    openActivity(VipAct::class.java)
                }
            }
        }
    }

    override fun initView() {
        setStatusBar(R.color.color_f7f7f7, false)
        exportDialog = ExportFileDialog(this)
        // Registering the audio view as a lifecycle observer lets it follow the activity's
        // lifecycle events, on top of the explicit pause in onPause.
        lifecycle.addObserver(selfVB.audioView)
    }

    override fun observeViewModel() {
        setActivityClickListeners(
            this, findViewById(R.id.tvSave)!!, findViewById(R.id.tvExport)!!
        )
        observe(selfVM.resultText) {
            // Each new result text is passed, with this activity, to the title coroutine on the
            // main thread.
            GlobalScope.launch(Dispatchers.Main) { audio2WordTitleCoroutine(this@Audio2WordAct, it) }
        }
        observe(selfVM.resultPath) {
            // Only a path that passes isValidString triggers the library refresh, so empty results
            // cause no background work.
            if (it.isValidString()) {
                GlobalScope.launch(Dispatchers.IO) { UpdateAudioLibCoroutine(this@Audio2WordAct).run() }
            }
        }
        //初始化音频文件
        observe(selfVM.sourcePath) {
            selfVB.audioView.playAudio(it)
        }
        // This lookup starts after the observers above are registered. It is keyed by the
        // "LIB_ITEM_ID" extra; an absent extra matches no item.
        GlobalScope.launch(
            Dispatchers.IO,
            block = { findLibItemByUidCoroutine(intent.getStringExtra("LIB_ITEM_ID") ?: "", selfVM) }
        )
    }

    override fun onMessageReceived(event: LogEntry) {

    }
}
