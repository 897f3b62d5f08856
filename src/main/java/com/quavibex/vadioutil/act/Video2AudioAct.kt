package com.quavibex.vadioutil.act

import android.content.Intent
import android.os.Message
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.Video2AudioLibCoroutine
import app.callback.Video2CallaVioCoroutine
import app.coroutines.FindLibItemCall
import app.ui.LogEntry
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.AudioVisualizationAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActVideo2audioBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.setupRecycler
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.Video2AudioActVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The audio page of one library item (extra LIB_ITEM_ID): the video's sound track is extracted once into
 * the item's localPath and saved with it, then played; it can be saved to Music or turned into text.
 */
class Video2AudioAct : BaseVMActivity<ActVideo2audioBinding, Video2AudioActVM>() {
    var loadingDialog: LoadingProgressDialog? = null
    /** Where the extraction writes (".mp3" is added by AudioExtractor). */
    var outputPath = ""

    override fun getLayoutId() = R.layout.act_video2audio

    override fun bindViewModel(binding: ActVideo2audioBinding, viewModel: Video2AudioActVM) = binding.setVm(viewModel)

    override fun initView() {
        setStatusBar(R.color.color_f7f7f7, false)
        loadingDialog = LoadingProgressDialog(this, false, false)
        lifecycle.addObserver(selfVB.audioView)
        selfVB.recyclerView.setupRecycler(AudioVisualizationAdapter(Video2AudioActVM.generateWaveform(100)),
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        outputPath = PathUtils.getExternalAppCachePath() + "/Video2Audio_" + GeneralUtil.getCreateTimeShort()
    }

    override fun initListeners() = setActivityClickListeners(this, selfVB.titleText, selfVB.subtitleText)

    override fun observeViewModel() {
        observe(selfVM.isSelected) { loadingToggleCoroutine(it) }
        observe(selfVM.inputPath) { selfVB.audioView.playAudio(it) }
    }

    override fun initData() {
        selfVM.viewModelScope.launch {
            withContext(Dispatchers.IO) { FindLibItemCall(intent.getStringExtra("LIB_ITEM_ID") ?: "", selfVM) }
            val item = selfVM.audioItem.get() ?: return@launch showShortToastIfValid("文件不存在")
            titleUpdateCoroutine(selfVM.progressText.get().orEmpty())
            if (item.localPath.isEmpty() || !File(item.localPath).exists()) {
                selfVM.isSelected.set(true)
                withContext(Dispatchers.IO) { Video2CallaVioCoroutine(this@Video2AudioAct, item.filePath).run() }
            }
        }
    }

    /** 33: the extraction has ended (Video2CallaVioCoroutine). */
    override fun handleMessage(message: Message?) {
        if (message?.what != 33) return
        if (!File(outputPath).exists()) return showShortToastIfValid("音频提取失败")
        selfVM.audioItem.get()?.localPath = outputPath
        selfVM.inputPath.set(outputPath)
        GlobalScope.launch(Dispatchers.IO) { Video2AudioLibCoroutine(this@Video2AudioAct).run() }
    }

    override fun singeClick(v: View?) {
        val audio = selfVM.audioItem.get()?.localPath.orEmpty()
        if (!File(audio).isFile) return showShortToastIfValid("音频提取中，请稍候")
        when (v?.id) {
            R.id.tvSaveAudio -> {
                val saved = PathUtils.getExternalMusicPath() + "/" + GeneralUtil.removeFileType(selfVM.audioItem.get()?.fileName) + "_" + File(audio).name
                if (FileIOUtils.writeFileFromIS(saved, File(audio).inputStream())) showShortToastIfValid("已保存到 $saved")
            }
            R.id.tvAudio2Word -> startActivity(Intent(this, Audio2WordAct::class.java).putExtra("LIB_ITEM_ID", selfVM.audioItem.get()?.id))
        }
    }

    override fun onPause() {
        super.onPause()
        selfVB.audioView.exoplayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    override fun onMessageReceived(messageEvent: LogEntry) {}
}
