/*
 * Turns typed text into speech with a NativeNui TTS engine and writes the streamed audio to one
 * cached mp3 file, which is then loaded into the on-screen EgAudioPlayer. initView copies the
 * model assets and requests a token when audioPath is empty, and the audioPath observer set in
 * initListeners then runs initTts. A convert click opens outputStream and calls startTts,
 * onTtsDataCallback appends each chunk, and TTS_EVENT_END closes the file and prepares and starts
 * the player. ttsReady decides whether the convert button synthesizes again or only toggles
 * playback; editing the text, picking a speaker and confirming settings set it back to true. VIP
 * status controls long-text mode, the save action and the preview-end dialog.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.media.AudioManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callback.StringHelper
import app.coroutines.AliTokenCall
import app.coroutines.AliTokenSetCallback
import app.coroutines.SilentErrorHandler
import app.ui.LogEntry
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeTtsCallback
import com.alibaba.idst.nui.NativeNui
import com.blankj.utilcode.util.GsonUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.AliNuiSdkParams
import com.quavibex.vadioutil.databinding.ActText2AudioBinding
import com.quavibex.vadioutil.dialog.AudioSSDialog
import com.quavibex.vadioutil.dialog.OpenVipDialog
import com.quavibex.vadioutil.dialog.Tx2AuSettingDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.observe
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.Text2AudioActVM
import com.quavibex.vadioutil.widget.EgAudioPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.quavibex.vadioutil.util.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class Text2AudioAct : BaseVMActivity<ActText2AudioBinding, Text2AudioActVM>() {

    private var vipDialog: OpenVipDialog? = null

    private var audioDialog: AudioSSDialog? = null
    /**
     * Opened anew for each conversion in normalClick, written by onTtsDataCallback and closed on
     * TTS_EVENT_END. If opening fails it keeps its old value, and the ?. calls then skip any write
     * or close on null.
     */
    private var outputStream: FileOutputStream? = null
    /**
     * Set to true only when the audioPath observer gets 0 from initTts. While it is false, a
     * convert click calls initTts again; onDestroy clears it after releasing the engine.
     */
    private var ttsInitialized = false //是否初始化过了
    private var settingDialog: Tx2AuSettingDialog? = null
    /**
     * When false, chunks are dropped and TTS_EVENT_END neither loads the player nor clears the
     * loading flag.
     */
    private var saveAudio = true
    /**
     * Replaced in initView by CommonUtils.getModelPath. The !! in the audioPath observer relies on
     * it being non-null by then.
     */
    private var modelPath: String? = ""
    /**
     * Precondition: selfVM.audioPath must hold a value, or the !! throws before the SDK is called.
     * Returns the SDK code, which callers treat as success only when it is 0.
     */
    private fun initTts(modelPath: String): Int {
        val ret = nuiTts.tts_initialize(
            ttsCallback,
            GsonUtils.toJson(
                AliNuiSdkParams(
                    "YOUR_APP_KEY", selfVM.audioPath.get()!!,
                    GeneralUtil.getUUID(), modelPath, "2"
                )
            ),
            Constants.LogLevel.LOG_LEVEL_VERBOSE,
            true
        )
        // A failure is only logged here, and the default parameters below are still applied. The
        // caller decides whether to mark the engine initialized.
        if (ret != 0) {
            LogUtil.log("create failed", "video-rm-logo-util-project")
        }
        // Each call restores these defaults, which replaces a speaker chosen in
        // handleActivityResult or values from the settings dialog.
        nuiTts.setparamTts("font_name", "zhimiao_emo")
        nuiTts.setparamTts("sample_rate", "16000")
        nuiTts.setparamTts("enable_subtitle", "1")
        nuiTts.setparamTts("speed_level", "1")
        nuiTts.setparamTts("pitch_level", "0")
        nuiTts.setparamTts("volume", "1.0")
        nuiTts.setparamTts("encode_type", "mp3")
        return ret
    }

    /**
     * Becomes false once a synthesis starts and is never set back in this class. After the first
     * conversion, refreshConvertButton relabels the button for VIP users.
     */
    private var ttsIdle = true
    /**
     * Engine in TTS mode, created with the activity and released in onDestroy.
     */
    private val nuiTts = NativeNui(Constants.ModeType.MODE_TTS)
    private val ttsCallback = object : INativeTtsCallback {
        // Chunks are appended in arrival order, and empty ones are skipped. A failed write is only
        // printed, so the file can end up partial.
        override fun onTtsDataCallback(info: String, info_len: Int, data: ByteArray) {
            if (data.isNotEmpty()) {
                if (saveAudio) {
                    try {
                        outputStream?.write(data)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onTtsEventCallback(event: INativeTtsCallback.TtsEvent, task_id: String, code: Int) {
            if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                LogUtil.log("start play", "video-rm-logo-util-project")
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                LogUtil.log("play end", "video-rm-logo-util-project")
                if (saveAudio) {
                    try {
                        // The stream is closed before the file is read, so every written byte is
                        // on disk when MediaPlayer opens it.
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // The view and player work below is moved to the main thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        val player =
                            selfVB.audioPlayer
                        val audioPath =
                            getAudioFilePath()
                        if (File(audioPath).exists()) {
                            try {
                                // reset returns MediaPlayer to its idle state, and setDataSource
                                // is valid only there. Without it a second conversion would throw
                                // on a player that already has a source.
                                player.mediaPlayer.reset()
                                player.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                val fis = FileInputStream(File(audioPath))
                                player.mediaPlayer.setDataSource(fis.fd)
                                player.mediaPlayer.prepare()
                                LogUtil.log("播放器初始化成功==$audioPath")
                                // Records the outcome on the player, so a failed prepare leaves
                                // prepared false.
                                player.prepared = true
                            } catch (e: Exception) {
                                LogUtil.log("播放器初始化失败==" + e.message)
                                player.prepared = false
                            }
                            // A separate launch on Main queues the time update to run after this
                            // block has finished.
                            GlobalScope.launch(Dispatchers.Main) {
                                player.updatePlaybackTime()
                            }
                        } else {
                            showShortToastIfValid("播放文件未找到")
                        }
                        // A simulated click on the play-state button starts playback. This also
                        // runs when the file is missing or prepare failed.
                        if (!player.mediaPlayer.isPlaying) {
                            player.onClick(player.ivPlayState)
                        }
                        selfVM.uiState().loading.postValue(false)
                    }
                }
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                LogUtil.log("play pause", "video-rm-logo-util-project")
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
            } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                // The error path also clears the loading flag and shows the SDK's error_msg text.
                selfVM.uiState().loading.postValue(false)
                val errmsg: String = nuiTts.getparamTts("error_msg")
                LogUtil.log("TTS_EVENT_ERROR error_code:$code errmsg:$errmsg")
                showShortToastIfValid(errmsg)
            }
        }

        override fun onTtsVolCallback(vol: Int) {
            LogUtil.log("tts vol $vol")
        }
    }

    /**
     * The counter uses the UTF-16 length of the text, so typing "hello" shows 5 against 5000. Any
     * edit sets ttsReady, so the next convert click synthesizes again.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            selfVB.charCountView.setText("${s?.toString()?.length ?: 0}字/5000字")
            refreshConvertButton()
            ttsReady = true
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * true: a convert click synthesizes. false: it only toggles playback of the last result.
     */
    private var ttsReady = true

    /**
     * Changes the label only for VIP users after a synthesis has started. Other labels come from
     * initData and the play-state listener.
     */
    private fun refreshConvertButton() {
        if (App.isVip && !ttsIdle) {
            selfVB.convertButton.setText("重新转换")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_text_2_audio
    }

    /**
     * Acts only on resultCode 209 with a non-empty SPEAKER_VOICER, which becomes the engine's
     * font_name. SPEAKER_HEADER_TYPE 1 to 8 picks a header image; any other value, including the
     * default 0, keeps the current one.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 209 && data != null) {
            val nativeSpeaker = data.getStringExtra("SPEAKER_VOICER")
            if (nativeSpeaker.isValidString()) {
                nuiTts.setparamTts("font_name", nativeSpeaker)
                val showName = data.getStringExtra("SPEAKER_NAME")
                val showNameSub = data.getStringExtra("SPEAKER_NAME_SUB")
                selfVB.speakerName.text = showName
                selfVB.speakerSubName.text = showNameSub
                when ( data.getIntExtra("SPEAKER_HEADER_TYPE",0)){
                    1->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_1)
                    }
                    2->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_2)
                    }
                    3->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_3)
                    }
                    4->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_4)
                    }
                    5->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_5)
                    }
                    6->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_6)
                    }
                    7->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_7)
                    }
                    8->{
                        selfVB.voicerHeader.setImageResource(R.mipmap.header_icon_8)
                    }
                }
                refreshConvertButton()
                ttsReady = true
            }
        }
    }

    override fun bindViewModel(binding: ActText2AudioBinding, viewModel: Text2AudioActVM) {
        binding.setVm(viewModel)
    }

    /**
     * Detaches the watcher and pauses playback before the engine is released, then clears
     * ttsInitialized.
     */
    override fun onDestroy() {
        super.onDestroy()
        selfVB.inputText.removeTextChangedListener(textWatcher)
        selfVB.audioPlayer.pauseIfPlaying()
        nuiTts.tts_release()
        ttsInitialized = false
    }

    override fun onMessageReceived(e: LogEntry) {

    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a VIP status change made in VipAct shows up when the user
        // comes back.
        selfVM.isPlaying.set(App.isVip)
    }

    override fun onStop() {
        super.onStop()
        selfVB.audioPlayer.pauseIfPlaying()
    }

    /**
     * tv2Audio goes through a storage-permission check with the shown rationale. tvChangeVoicer
     * opens ChooseVoicerAct through the result launcher.
     */
    override fun singeClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.tv2Audio -> {
                    checkAndRequestPermissions(0, "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。")
                }

                R.id.tvChangeVoicer -> {
                    val intent = Intent(this, ChooseVoicerAct::class.java)
                    mIntentActivityResultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * VIP users get the save dialog for the cached file. The file is deleted in initView and
     * before each conversion, so if no conversion has run since, the toast appears instead.
     * Non-VIP users are sent to VipAct.
     */
    override fun onPermissionsGranted() {
        if (App.isVip) {
            val path = getAudioFilePath()
            if (File(path).exists()){
                audioDialog?.filePath = path
                audioDialog?.show()
            }else{
                showShortToastIfValid("还没有可以保存音频哦")
            }

        } else {
            openActivity(VipAct::class.java)
        }

    }

    override fun normalClick(v: View?) {
        when (v?.id) {

            R.id.viewSetting -> {
                settingDialog?.show()
            }

            R.id.tvAudio2Word -> {
                if (ttsReady) {
                    if (!ttsInitialized && modelPath != null) {
                        LogUtil.log("init tts", "video-rm-logo-util-project")
                        initTts(modelPath!!)
                    }
                    LogUtil.log("start play tts", "video-rm-logo-util-project")
                    // Old audio is removed before the new stream opens, so chunks never mix with
                    // stale data. Both steps run before the empty-text check, so an empty input
                    // still loses the previous audio.
                    val file = File(getAudioFilePath())
                    if (file.exists()) {
                        file.delete()
                    }
                    if (saveAudio) {
                        try {
                            outputStream =
                                FileOutputStream(getAudioFilePath())
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    val str = selfVB.inputText.text.toString()
                    if (TextUtils.isEmpty(str)) {
                        showShortToastIfValid("请输入需要转换的内容")
                        return
                    }
                    // long text is synthesized in long-text mode only for VIP users
                    val utf8CharsNum = nuiTts.getUtf8CharsNum(str)
                    // Example: 301 chars for a VIP user gives tts_version "1"; the same text for a
                    // non-VIP user, or any text of 300 chars or fewer, gives "0".
                    if (utf8CharsNum > 300) {
                        if (App.isVip) {
                            nuiTts.setparamTts("tts_version", "1")
                        } else {
                            nuiTts.setparamTts("tts_version", "0")
                        }
                    } else {
                        nuiTts.setparamTts("tts_version", "0")
                    }
                    // Audio then arrives through ttsCallback. Clearing ttsReady makes later clicks
                    // toggle playback until an edit, a new speaker or a settings confirm sets it
                    // again.
                    nuiTts.startTts("1", "", str)
                    selfVM.uiState().result.postValue("true")
                    ttsIdle = false
                    ttsReady = false
                } else {
                    // Both branches send one click to the play-state button, and the player
                    // toggles between play and pause.
                    if (selfVB.audioPlayer.mediaPlayer.isPlaying) {
                        val player = selfVB.audioPlayer
                        if (player.mediaPlayer.isPlaying) {
                            player.onClick(player.ivPlayState)
                        }
                    } else {
                        val player = selfVB.audioPlayer
                        if (!player.mediaPlayer.isPlaying) {
                            player.onClick(player.ivPlayState)
                        }
                    }

                }
            }
        }
    }

    /**
     * The token is requested only when audioPath is empty. Engine setup then happens in the
     * audioPath observer rather than here.
     */
    override fun initView() {
        titleBar.setTitleText("文字转语音")
        setStatusBar(R.color.white, false)
        modelPath = CommonUtils.getModelPath(this)
        val ret = CommonUtils.copyAssetsData(this)
        if (ret) {
            LogUtil.log("copy assets data done", "video-rm-logo-util-project")
            if (TextUtils.isEmpty(selfVM.audioPath.get())) {
                selfVM.launchRequest(
                    { AliTokenCall() },
                    AliTokenSetCallback(selfVM),
                    SilentErrorHandler
                )
            }

        } else {
            LogUtil.log("copy assets failed", "video-rm-logo-util-project")
        }
        // Audio from an earlier session is removed so that onPermissionsGranted finds nothing to save until
        // a new synthesis.
        val file = File(getAudioFilePath())
        // Removing the file here means that a save attempt before the first conversion finds
        // nothing.
        if (file.exists()) {
            file.delete()
        }
    }

    override fun initListeners() {
        // The dialogs are created here, before the listeners below and the click handlers
        // dereference them.
        settingDialog = Tx2AuSettingDialog(this)
        vipDialog = OpenVipDialog(this)
        setActivityClickListeners(
            this,
            selfVB.tv2Audio,
            selfVB.tvAudio2Word,
            selfVB.viewSetting,
            selfVB.tvChangeVoicer
        )
        selfVB.inputText.addTextChangedListener(textWatcher)
        settingDialog?.confirmListener = object : Tx2AuSettingDialog.OnSettingsConfirmListener {
            override fun onSettingsConfirmed(
                speedLevel: Float,
                volume: Int,
                pitchLevel: Int
            ) {
                nuiTts.setparamTts("speed_level", speedLevel.toString())
                nuiTts.setparamTts("pitch_level", pitchLevel.toString())
                // The dialog's integer volume is scaled by 1/50, so 50 becomes "1.0" and 100
                // becomes "2.0". Setting ttsReady applies the new values on the next conversion,
                // and the current playback is paused.
                nuiTts.setparamTts("volume", (volume/50f).toString())
                ttsReady = true
                selfVB.audioPlayer.pauseIfPlaying()
                refreshConvertButton()
            }
        }
        // Runs initTts on each audioPath emission. A non-zero result leaves ttsInitialized false,
        // so the next convert click tries again.
        observe(selfVM.audioPath) { _: String ->
            val ret = initTts(modelPath!!)
            if (ret == 0) {
                ttsInitialized = true
            } else {
                showShortToastIfValid("初始化SDK失败")
            }
        }
        selfVB.audioPlayer.playStateChangeListener =
            object : EgAudioPlayer.PlayStateChangeListener {
                override fun onPlayStateChanged(state: Int) {
                    when (state) {
                        // State 2 shows the pause icon and the pause label. State 3 hides the icon
                        // and restores the VIP or preview label.
                        2 -> {
                            selfVB.playIcon.setImageResource(R.drawable.pause_btn_icon)
                            selfVB.playIcon.visibility =
                                View.VISIBLE
                            selfVB.convertButton.text = "暂停播放"
                        }
                        3 -> {
                            selfVB.playIcon.visibility = View.GONE
                            if (App.isVip) {
                                selfVB.convertButton.text = "转成语音"
                            } else {
                                selfVB.convertButton.text = "试听前300字"
                            }
                            // For a non-VIP user whose text is over 300 chars, reaching the end
                            // (seekBar progress equal to duration) opens the VIP dialog in
                            // vipState 3.
                            if (selfVB.inputText.text.length > 300 && !App.isVip) {
                                val player = selfVB.audioPlayer
                                if (player.seekBar.progress == player.mediaPlayer.duration) {
                                    vipDialog?.vipState = 3
                                    vipDialog?.show()
                                }
                            }
                        }
                    }
                    LogUtil.log("播放状态$state")
                }
            }
        vipDialog?.listener = object : OpenVipDialog.OpenVipListener {
            override fun onOpenVip() {
                openActivity(VipAct::class.java)
            }
        }
    }

    override fun initData() {
        if (App.isVip) {
            selfVB.convertButton.text = "转成音频"
        } else {
            selfVB.convertButton.text = "试听前300字"
        }
        selfVM.isPlaying.set(App.isVip)
        audioDialog = AudioSSDialog(this)
        selfVB.audioPlayer.setPlayBtnVisibility(View.GONE)
        // The spans assume the placeholder is at least 66 chars long; shorter text would make
        // setSpan throw IndexOutOfBoundsException.
        selfVB.inputText.hint = SpannableString(getString(R.string.speech_content_placeholder)).apply {
            setSpan(ForegroundColorSpan(getColor(R.color.down_text_color)), 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(R.color.down_text_color)), 33, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(getColor(R.color.down_text_color)), 66, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    companion object{
        /**
         * One fixed cache file is shared by the writer, the player, the save dialog and both
         * deletions, so each conversion overwrites the last.
         */
        fun getAudioFilePath() =
            StringHelper.appendCachePath(StringBuilder(), "/audio_tts.mp3")
    }
}
