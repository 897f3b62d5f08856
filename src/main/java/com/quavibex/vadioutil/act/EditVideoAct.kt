/*
 * Lets the user edit a video: FFmpegKit extracts one frame per second into a scrolling strip that
 * follows the player, and the user picks edits (watermark, compression, mute, an optional reverse
 * entry, mirror, speed). putTaskParam stores each chosen edit in vm.taskMap. The preview button
 * calls processTask(0), which runs the stored edits one after another through FFMPEGUtil and
 * finally opens VideoFullAct. At startup, initData reads the path and may first reverse the video
 * (message 204, then TaskCallback). It then calls doTask, which extracts frames and hands them to
 * loadFrames; loadFrames fills the strip, sizes the watermark container and starts playback. The
 * progress listener and the strip's scroll listener share vm.scrolledX, vm.lastPlayMs and
 * isScrolling to keep strip and player in step.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.adp.EtvideoFuncsAdapter
import com.quavibex.vadioutil.adp.FrameAdapter
import com.quavibex.vadioutil.adp.MirrowDAdaper
import com.quavibex.vadioutil.adp.PressQXDAdaper
import com.quavibex.vadioutil.adp.ShuiyinAdapter
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.CheckStringBean
import com.quavibex.vadioutil.beans.EditVideoFuncsBean
import com.quavibex.vadioutil.beans.FramesBean
import com.quavibex.vadioutil.beans.ShuiyinBean
import com.quavibex.vadioutil.beans.ShuiyinPosiInfo
import com.quavibex.vadioutil.databinding.ActEditVideoBinding
import com.quavibex.vadioutil.dialog.LoadingProgressDialog
import com.quavibex.vadioutil.ext.dpToPoint
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.launchRequest
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.ExecuteCallback
import com.quavibex.vadioutil.util.FFMPEGUtil
import com.quavibex.vadioutil.util.FileUtils
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.util.SoftKeyBoardListener
import com.quavibex.vadioutil.vm.EditVideoActVM
import com.quavibex.vadioutil.vm.EditVideoActVM.TaskType
import com.quavibex.vadioutil.widget.ExoVideoView
import com.quavibex.vadioutil.widget.ShuiyinView
import app.ui.LogEntry
import app.callback.DispatchingListener
import app.callback.EditVideoItemClickListener
import app.callback.ItemClickDispatcher
import app.callback.StringHelper
import androidx.camera.camera2.internal.compat.workaround.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quavibex.vadioutil.util.LogUtil
import app.coroutines.MinGanWordCall
import app.coroutines.MinGanWordCountCall
import app.coroutines.ErrorToastHandler
import com.quavibex.vadioutil.ext.setupRecycler
import java.io.File

class EditVideoAct : BaseVMActivity<ActEditVideoBinding, EditVideoActVM>() {
    @JvmField val funcsAdapter = run {
        EtvideoFuncsAdapter()
    }
    private val frameAdapter by lazy {
        FrameAdapter()
    }
    @JvmField val shuiyinAdapter = run {
        ShuiyinAdapter()
    }
    val pressAdapter by lazy {
        PressQXDAdaper()
    }
    @JvmField val mirrorAdapter = run {
        MirrowDAdaper()
    }
    /**
     * Width of one second of video in the strip, used by the progress listener to turn play time
     * into a scroll offset, so eight seconds span one screen width; on a 1080 px screen one second
     * is 135 px.
     */
    private val frameWidth: Int by lazy {
        ScreenUtils.getScreenWidth() / 8
    }
    /**
     * Created in initData, so any method that shows or dismisses it must run after initData.
     */
    lateinit var progressDialog: LoadingProgressDialog
    /**
     * Holds the watermark currently placed in shuiyinContainer, or null when none. The alpha seek
     * bar and the text watcher check it before use, and shuiyinListener clears it when the
     * watermark is dismissed.
     */
    @JvmField var shuiyinView : ShuiyinView? = null
    /**
     * Selects the follow-up work: 4 makes TaskCallback swap in the reversed file and re-extract
     * frames, 9 makes loadFrames queue a mute task, and 1 makes TaskCallback hide the progress
     * dialog.
     */
    private var currentTask = 1  //默认视频处理
    /**
     * True from the start of a user drag on the frame strip until it settles. While it is true,
     * playback progress does not scroll the strip, so the two do not fight.
     */
    private var isScrolling = false
    /**
     * Lazy so the same callback instance serves the reverse job started from handleMessage.
     */
    private val taskCallback by lazy { TaskCallback() }
    override fun getLayoutId(): Int {
        return R.layout.act_edit_video
    }

    /**
     * Sets up the five lists and fills the function and watermark-type lists. The function list
     * always starts with watermark, compression and mute, so mute is item 2; loadFrames relies on
     * that index.
     */
    override fun initView() {
        binding.rvFuncsOfVideo.setupRecycler(funcsAdapter, LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.rvFrames.setupRecycler(
            frameAdapter,
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        )
        binding.rvShuiyinType.setupRecycler(
            shuiyinAdapter,
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        )
        binding.rvPress.setupRecycler(pressAdapter, GridLayoutManager(this, 3))
        binding.rvMirrow.setupRecycler(mirrorAdapter, GridLayoutManager(this, 4))
        val hasReverse = intent.getBooleanExtra("HAS_REVERSE_FUNC", false)
        val funcs = ArrayList<EditVideoFuncsBean>()
        funcs.add(EditVideoFuncsBean(R.mipmap.etv_shuiyin, "添加水印", "shuiyin", false))
        funcs.add(EditVideoFuncsBean(R.mipmap.etv_press_video, "视频压缩", "press", false))
        funcs.add(EditVideoFuncsBean(R.mipmap.etv_mutevideo, "视频去声音", "mute", vm.isMute))
        // The reverse entry is offered only when the launching intent asks for it; the other five
        // entries are always present.
        if (hasReverse) {
            funcs.add(EditVideoFuncsBean(R.mipmap.etv_reverse_video, "视频倒放", "reverse", false))
        }
        funcs.add(EditVideoFuncsBean(R.mipmap.etv_mirrow, "视频镜像", "mirror", false))
        funcs.add(EditVideoFuncsBean(R.mipmap.etv_speed, "视频变速", "speed", false))
        funcsAdapter.setList(funcs)
        val shuiyins = ArrayList<ShuiyinBean>()
        shuiyins.add(ShuiyinBean(R.mipmap.shuiyin_text, "文字水印", "text"))
        shuiyins.add(ShuiyinBean(R.mipmap.shuiyin_image, "图片水印", "image"))
        shuiyinAdapter.setList(shuiyins)
        // Shows each speed tick as its value divided by 100 with an "x", e.g. 150 becomes "1.5x",
        // matching the /100 applied when speed is confirmed.
        binding.rsbSpeed.setCustomSectionTextArray { _, array -> array.apply { for (i in 0 until size()) setValueAt(i, "${valueAt(i).toFloat() / 100}x") } }
    }

    /**
     * Records one edit per TaskType, and a later call replaces the earlier value. Removing before
     * putting re-inserts the key rather than updating it in place, so in an insertion-ordered map
     * a re-chosen edit moves to the end of the processing order.
     */
    fun putTaskParam(type: TaskType, value: Any) {
        if (vm.taskMap.containsKey(type)) {
            vm.taskMap.remove(type)
        }
        vm.taskMap.put(type, value)
    }

    /**
     * Runs the edit at index position in vm.taskMap's iteration order. Each step reads the
     * original video when it is first and the previous step's vm.outputPath otherwise, writes to a
     * fresh file, then records that file as the new output. Example with compression then mirror:
     * step 0 turns videoPath into A, step 1 turns A into B, step 2 finds position 2 ≥ size 2 and
     * opens VideoFullAct with B.
     */
    private fun processTask(position: Int) {
        progressDialog.dismiss()
        // End of the chain, or nothing queued: plays the last output, falling back to the source
        // when no edit produced one. Clearing the map lets the next preview start from scratch.
        if (vm.taskMap.isEmpty() || vm.taskMap.size <= position) {
            startActivity(
                Intent(
                    this, VideoFullAct::class.java
                ).putExtra(
                    "VIDEO_PLAY_URL",
                    if (TextUtils.isEmpty(vm.outputPath) ) vm.videoPath else vm.outputPath
                ).putExtra("DOWNLOAD_BTN_SHOWED", true)
            )
            vm.taskMap.clear()
            return
        }
        var callback: ExecuteCallback = object : ExecuteCallback() {
            override fun sessionComplete(session: FFmpegSession?) {
                super.sessionComplete(session)
            }

            // The next step is posted as a coroutine on the main dispatcher, so it runs only after
            // this call of processTask returns, by which time vm.outputPath already points at this
            // step's output file.
            override fun sessionSuss(session: FFmpegSession?) {
                // 当前任务成功后继续下一个任务
                GlobalScope.launch(Dispatchers.Main) {
                    processTask(position + 1)
                }
            }

            // A failure stops the chain here: no further step is launched, and the queued edits
            // stay in vm.taskMap.
            override fun sessionFail(session: FFmpegSession?) {
                showShortToastIfValid("执行失败")
                showShortToastIfValid("编辑出错，请重新尝试")
                GlobalScope.launch(Dispatchers.Main) {
                    progressDialog.dismiss()
                }
            }

            override fun sessionCancel(session: FFmpegSession?) {
                LogUtil.log("执行取消", "video-rm-logo-util-project")
            }
        }
        var index = 0
        // Walks the whole map but acts only on the entry whose running index equals position.
        for ((type, value) in vm.taskMap) {
            if (index == position) {
                when (type) {
                    TaskType.TASK_SHUIYIN -> {
                        var spposInfo = value as ShuiyinPosiInfo
                        progressDialog.showWithMessage("添加水印中")
                        var oPath = newOutputPath(false)
                        FFMPEGUtil.addSY(
                            if (index == 0) vm.videoPath else vm.outputPath,
                            oPath,
                            spposInfo.x,
                            spposInfo.y,
                            vm.shuiyinImagePath, callback
                        )
                        // Assigned after the FFMPEGUtil call has been started; this is safe
                        // because the next step is always posted to the main thread (see
                        // sessionSuss).
                        vm.outputPath = oPath
                    }

                    TaskType.TASK_PRESS -> {
                        progressDialog.showWithMessage("压缩视频中")
                        var oPath = newOutputPath(false)
                        FFMPEGUtil.compressVideo(
                            if (index == 0) vm.videoPath else vm.outputPath,
                            oPath,
                            value as Int,
                            Pair(binding.egVideoView2.getVideoWidth(), binding.egVideoView2.getVideoHeight()),
                            callback
                        )
                        vm.outputPath = oPath
                    }

                    TaskType.TASK_MUTE -> {
                        if (value as Boolean) {
                            progressDialog.showWithMessage("音频消除中")
                            var oPath = newOutputPath(false)
                            FFMPEGUtil.muteVideo(if (index == 0) vm.videoPath else vm.outputPath, oPath, callback)
                            vm.outputPath = oPath
                        }
                    }

                    TaskType.TASK_MIRROW -> {
                        var oPath = newOutputPath(false)
                        progressDialog.showWithMessage("镜像生成中")
                        FFMPEGUtil.mirrowVideo(
                            if (index == 0) vm.videoPath else vm.outputPath,
                            oPath,
                            value as Int,
                            callback
                        )
                        vm.outputPath = oPath
                    }

                    TaskType.TASK_SPEED -> {
                        progressDialog.showWithMessage("变速处理中")
                        var oPath = newOutputPath(false)
                        FFMPEGUtil.speedVideo(
                            value as Float,
                            if (index == 0) vm.videoPath else vm.outputPath,
                            oPath,
                            callback
                        )
                        vm.outputPath = oPath
                    }

                    else -> {}
                }
            }
            index++
        }
    }

    /**
     * Short alias for the base class's binding.
     */
    private val binding: ActEditVideoBinding
        get() = selfVB

    /**
     * Short alias for the base class's view model.
     */
    private val vm: EditVideoActVM
        get() = selfVM


    /**
     * On dismiss, removes the watermark view from its container and drops the reference, so later
     * alpha and text changes have no target.
     */
    @JvmField val shuiyinListener:ShuiyinView.ShuiyinListener = object:ShuiyinView.ShuiyinListener {
        public override fun onDismiss() {
            binding.shuiyinContainer.removeView(shuiyinView)
            shuiyinView = null
        }
    }


    /**
     * Order matters here: the dialog must exist before any task shows it, and the video path must
     * be known before the output folder is reset and frames are extracted.
     */
    override fun initData() {
        setStatusBar(R.color.black_17171f, false)
        progressDialog = LoadingProgressDialog(this, true, true)
        progressDialog.setCancelable(false)
        vm.videoPath = intent.getStringExtra(
            "VIDEO_PLAY_URL") ?: ""
        // Keeps the source path, because vm.videoPath may later be replaced by the reversed file.
        vm.originVideoPath =vm.videoPath
        if (TextUtils.isEmpty(vm.videoPath) ) {
            showShortToastIfValid("未解析到视频")
            finish()
            return
        }
        // Called with true only here: this wipes earlier results in the etvideos cache folder and
        // recreates it.
        newOutputPath(true)

        // Start type 4 reverses the video before extracting frames. Start type 9 preselects mute,
        // which loadFrames then queues. Any other value is passed to vm.selectedTask, and frames
        // are extracted from the source.
        val type = intent.getIntExtra("START_ETVIDEO_TYPE", 1)
        when (type) {
            4 -> {
                currentTask = 4
                // Reversing is started through the base handler's message 204 and handled in
                // handleMessage.
                handlerBase.sendEmptyMessage(204)
            }

            9 -> {
                vm.isMute = true
                currentTask = 9
                doTask(vm.videoPath )
            }

            else -> {
                vm.selectedTask.set(type)
                doTask(vm.videoPath )
            }
        }
        lifecycle.addObserver(binding.egVideoView2)
        binding.egVideoView2.setOnlyPlayMode(null)

    }

    /**
     * Reverses the source into vm.reversePath. TaskCallback.sessionComplete then sees currentTask
     * 4 and extracts frames from the reversed file.
     */
    override fun handleMessage(message: Message?) {
        if (message != null && message.what == 204) {
            currentTask = 4
            vm.isReversing = true
            progressDialog.showWithMessage("视频倒放处理中")
            FFMPEGUtil.reverseVideo(vm.videoPath, vm.reversePath, taskCallback)
        }
    }

    /**
     * Clears and recreates the frames cache folder, then runs FFmpegKit.execute in the IO
     * coroutine and waits for its return code. Code 0 loads the frames on the main thread, 255 is
     * only logged, and any other code closes the screen with an error toast.
     */
    fun doTask(protologo: String) {

        LogUtil.log("执行--0" + protologo)
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                progressDialog.showProcessing()
            }
            var str = StringHelper.appendCachePath(StringBuilder(), "/frames/")
            GeneralUtil.deleteWhenFileExist(str)
            var CREATE_FOLDER = File(str)
            CREATE_FOLDER.mkdirs()

            // quoteArgument can wrap a path in only one kind of quote, so a path holding both
            // kinds cannot be quoted and is rejected.
            if (protologo.contains('"') && protologo.contains('\'')) {
                showShortToastIfValid("视频解析错误")
                finish()
                return@launch
            }
            // 每秒截取一帧
            var command = "-i " + quoteArgument(protologo) + " -vf fps=1 " + quoteArgument(str + "/output_%04d.jpg")
            var session = FFmpegKit.execute(command)
            var resultCode = session.returnCode.value
            if (resultCode == 0) { // SUCCESS
                withContext(Dispatchers.Main) {
                    loadFrames(str, protologo)
                }
            } else if (resultCode == 255) { // 取消

                LogUtil.log("执行取消", "video-rm-logo-util-project")

            } else { // FAIL
                showShortToastIfValid("视频解析错误")
                finish()
                return@launch
            }

        }
    }

    /**
     * Wraps the value in single quotes when it contains a double quote, else in double quotes;
     * e.g. a"b.mp4 becomes 'a"b.mp4'.
     */
    private fun quoteArgument(value: String): String {
        return if (value.contains('"')) "'" + value + "'" else "\"" + value + "\""
    }

    /**
     * Builds the strip as four blank items, one item per extracted frame, then four more blanks.
     * Frame n in name order seeks to n*1000 ms. The blanks at the start seek to 1000, and those at
     * the end repeat the last frame's time. It then reads the first frame's pixel size to fit the
     * watermark container to the rendered video and starts playback.
     */
    private fun loadFrames(outPath: String, inputV: String) {
        var file = File(outPath)
        var datas = ArrayList<FramesBean>()

        // 首尾各补 4 个空帧
        datas.add(FramesBean("", 1000L))
        datas.add(FramesBean("", 1000L))
        datas.add(FramesBean("", 1000L))
        datas.add(FramesBean("", 1000L))
        var i = 1
        file.listFiles()?.sortedBy { it.name }?.let {
            for (f in it) {
                if (f.isFile) {
                    datas.add(FramesBean(f.getAbsolutePath(), (i * 1000).toLong()))
                }
                // The counter advances for non-file entries too, so seek times follow the listing
                // position rather than the count of frames kept.
                i++
            }
        }
        var lastS = datas[datas.size - 1].seekto
        datas.add(FramesBean("",lastS))
        datas.add(FramesBean("",lastS))
        datas.add(FramesBean("",lastS))
        datas.add(FramesBean("",lastS))
        // Index 4 is the first real frame, right after the four leading blanks.
        var screentFirst = datas[4].image
        val options = BitmapFactory.Options().apply {
            // Decodes only the bounds, enough to get width and height without loading pixels.
            this.inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(screentFirst, options)
        vm.videoWidth = options.outWidth
        vm.videoHeight = options.outHeight
        var typeV = 1
        var radio: Float
        if (options.outWidth > options.outHeight) {
            // width > height  -> width full
            radio = ScreenUtils.getScreenWidth() / options.outWidth.toFloat()
        } else {
            // height >= width  -> height full
            radio = (binding.egVideoView2.bottom - binding.egVideoView2.top) / options.outHeight.toFloat()
            typeV = 2
        }
        // shuiyinContainer is sized to the rendered video so watermark positions map onto the frame.
        var wParams = binding.shuiyinContainer.layoutParams
        if (typeV == 1) {
            // Landscape example: a 1920×1080 frame on a 1080 px screen gives ratio 0.5625, so the
            // container is 1080 wide and 607 high.
            wParams.height = (options.outHeight * radio).toInt()
            wParams.width = ScreenUtils.getScreenWidth()
        } else {
            wParams.width = (options.outWidth * radio).toInt()
            wParams.height = binding.egVideoView2.bottom - binding.egVideoView2.top
        }
        frameAdapter.setList(datas)
        binding.egVideoView2.playVideo(inputV)

        progressDialog.dismiss()
        // Start type 9 marks the mute item (index 2, see initView) as on and queues TASK_MUTE, so
        // preview applies it without the user choosing it.
        if (currentTask == 9) {
            if (vm.isMute) {
                funcsAdapter.data[2].mute = vm.isMute
                funcsAdapter.notifyItemChanged(2)
                putTaskParam(TaskType.TASK_MUTE, vm.isMute)
            }
        }
    }

    override fun bindViewModel(v1: ActEditVideoBinding, v2: EditVideoActVM) {
        v1.setVm(v2)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels every running FFmpegKit session, not just one.
        FFmpegKit.cancel()
        progressDialog.dismiss()

    }

    override fun onStop() {
        super.onStop()
        binding.egVideoView2.exoPlayer.pause()
    }

    /**
     * Registers click views, the watermark style controls, the player listeners, the strip scroll
     * listener, the adapter item listeners, the view-model observers and the keyboard listener.
     */
    override fun initListeners() {
        with(binding) {
            setActivityClickListeners(
                this@EditVideoAct,
                viewKeyboardClick,
                viewYangshiClick,
                viewShuiyinClose,
                viewShuiyinConfirm,
                tvShuiyinFinish,
                viewBackClick,
                viewPlayControl,
                tvYulan,
                ivPressBack,
                ivPressFinish,
                ivMirrowBack,
                ivMirrowFinish,
                viewSppedClose,
                viewSpeedConfirm
            )
            colorPicker.setOnColorChangeListener { _, color -> ActionDispatcher(this@EditVideoAct).onColorSelected(color) }
            sbAlpha.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                // The seek bar gives transparency, so the watermark gets 100 minus the progress;
                // e.g. progress 30 sets alpha 70.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    textPer.setText("" + progress + "%")
                    if (shuiyinView != null) {
                        shuiyinView?.setAlphaPercent(100f - progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
            etShuiyin.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(c: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Copies the edit text into the watermark's text view as the user types.
                override fun afterTextChanged(c: Editable?) {
                    shuiyinView?.let {
                        it.textView.setText(c.toString())
                        it.parent
                    }
                }
            })
            egVideoView2.setPlayStateChangeListener = (object:ExoVideoView.PlayStateChangeListener {
                public override fun onPlayStateChanged(state:Int) {
                    if (state == Player.STATE_READY) {
                        ivPlayState.setBackgroundResource(R.mipmap.ctl_video_play)
                    } else
                    {
                        ivPlayState.setBackgroundResource(R.mipmap.ctl_video_pause)
                    }
                    // On state 6 only, scrolls the strip by the item count times 44 dp over 100
                    // ms.
                    if (state == 6) {
                        binding.rvFrames.smoothScrollBy((frameAdapter.data.size * dpToPoint(44)).toInt(), 0, LinearInterpolator(), 100)
                    }
                }
            })
            egVideoView2.setPlayProgressChangeListener = (object:ExoVideoView.PlayProgressChangeListener {
                // While playing and not dragged by the user, scrolls the strip to the play
                // position. Example with frameWidth 135: at 2500 ms the target is 2.5 × 135 = 337
                // px. The strip scrolls by the gap to vm.scrolledX over the time since the last
                // update, so the motion stays smooth.
                public override fun onPlayProgressChanged(positionMs:Long, playText:String) {
                    if (!frameAdapter.data.isNullOrEmpty()) {
                        if (!isScrolling) {
                            if (binding.egVideoView2.exoPlayer.isPlaying) {
                                // 按播放进度滚动帧列表
                                var seconds = positionMs / 1000
                                var millis = positionMs % 1000
                                var targetScrollX = (millis / 1000.0f * frameWidth + seconds * frameWidth).toInt()
                                var elapsedMs = positionMs - vm.lastPlayMs

                                binding.rvFrames.smoothScrollBy(targetScrollX - vm.scrolledX, 0, LinearInterpolator(), elapsedMs.toInt())
                                vm.lastPlayMs = positionMs
                            }
                        }
                    }
                    tvPlayTime.text = egVideoView2.getPlayText()
                }
            })
            rvFrames.addOnScrollListener(object :RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView:RecyclerView, dx:Int, dy:Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Running sum of horizontal scroll, read by the progress listener to turn an
                    // absolute target into a relative scroll.
                    vm.scrolledX += dx
                }

                override fun onScrollStateChanged(recyclerView:RecyclerView, newState:Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // When a user drag settles, seeks to the middle visible item, minus the four
                    // leading blanks. Example: items 3 to 10 visible give middle 6, so the seek is
                    // 2000 ms plus the middle item's offset from screen centre, counted in 44 dp
                    // per second.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                        // 拖动结束后按中间帧的位置跳转
                        val layoutManager:LinearLayoutManager = binding.rvFrames.layoutManager as LinearLayoutManager
                        val firstP = layoutManager.findFirstVisibleItemPosition()
                        val endP = layoutManager.findLastVisibleItemPosition()
                        val view = frameAdapter.getViewByPosition((firstP + endP) / 2, R.id.clRootItem)
                        if (view != null) {
                            val seekto = Math.abs((view.left - ScreenUtils.getScreenWidth() / 2) / dpToPoint(44) * 1000)
                            val realTo = ((((firstP + endP) / 2) - 4)*1000 + seekto).toLong()
                            binding.egVideoView2.exoPlayer.seekTo(realTo)
                        }
                        isScrolling = false
                    } else {
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling = true
                        }
                    }

                }
            })
            // The two ints given to the listener classes distinguish which list the click came
            // from.
            shuiyinAdapter.setOnItemClickListener(EditVideoItemClickListener(this@EditVideoAct, 0))
            funcsAdapter.setOnItemClickListener(ItemClickDispatcher(this@EditVideoAct, 0))
            pressAdapter.setOnItemClickListener(DispatchingListener(this@EditVideoAct, 2))
            mirrorAdapter.setOnItemClickListener(EditVideoItemClickListener(this@EditVideoAct, 1))
            with(vm) {
                progressLive.observe(this@EditVideoAct) {
                    // -1 is the start value, before any watermark text was checked.
                    if (it != -1) GlobalScope.launch(Dispatchers.Main) { shuiyinPosiCoroutine(it, this@EditVideoAct) }
                }
                // The view model drives the dialog here: checked shows it with the bean's name as
                // message, unchecked hides it. TaskCallback posts unchecked when a start type 1
                // job completes.
                processState.observe(this@EditVideoAct) {
                    var bean = it as CheckStringBean
                    GlobalScope.launch(Dispatchers.Main) {
                        if (bean.checked) {
                            progressDialog.showWithMessage(bean.name)
                        } else {
                            progressDialog.dismiss()
                        }
                    }
                }
                frameIndex.observe(this@EditVideoAct) {
                    var bks = it as Int?
                    if (bks == null || bks != -1) {
                        GlobalScope.launch(Dispatchers.Main) {
                            binding.rvFrames.scrollToPosition(bks ?: 0)
                        }
                    }
                }
            }

            // 软键盘弹出时抬高底部布局
            SoftKeyBoardListener.setListener(
                this@EditVideoAct,
                object: SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                    // Lifts the bottom panel by the keyboard height. When the style group is
                    // showing, the gap between viewYangshiZW and view6 is subtracted first, so the
                    // panel is raised less.
                    override fun keyBoardShow( height:Int) {
                        var wParams = binding.selectedThreeLayout.getLayoutParams() as ConstraintLayout.LayoutParams
                        if (binding.groupYStyle.getVisibility() == View.VISIBLE) {
                            wParams.bottomMargin = height - (binding.viewYangshiZW.bottom - binding.view6.bottom)
                        } else {
                            wParams.bottomMargin = height
                        }
                        binding.selectedThreeLayout.layoutParams = wParams
                    }

                    // Puts the panel back at the bottom.
                    override fun keyBoardHide( height:Int) {
                        var wParams = binding.selectedThreeLayout.getLayoutParams() as ConstraintLayout.LayoutParams
                        wParams.bottomMargin = 0
                        binding.selectedThreeLayout.layoutParams = wParams
                    }
                })
        }
    }

    /**
     * Handles a picked image for an image watermark. Any previous watermark is removed, and a new
     * type-1 view is told the container's width and height as its bounds. Results with no data
     * URI, or whose real path is empty, are ignored.
     */
    override fun handleActivityResult( requestCode:Int,  resultCode:Int,  data:Intent?) {

        if (data == null || data.getData() == null) {
            return
        }
        var prot = data.getData()
        if (prot != null) {
            var p = FileUtils.getRealPath(this, prot)
            if (!TextUtils.isEmpty(p)) {
                binding.shuiyinContainer.removeAllViews()
                shuiyinView = ShuiyinView(this, 1, p)
                var left = binding.shuiyinContainer.left
                var top = binding.shuiyinContainer.top
                var width = binding.shuiyinContainer.right - binding.shuiyinContainer.left
                var height = binding.shuiyinContainer.bottom - binding.shuiyinContainer.top
                shuiyinView?.screenWidth = width
                shuiyinView?.screenHeight = height
                binding.shuiyinContainer.addView(shuiyinView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                shuiyinView?.shuiyinListener = shuiyinListener
            }
        }
    }

    /**
     * Toggles between the keyboard and style tabs of the watermark panel, and toggles playback.
     */
    override fun normalClick(view: View?) {
        when (view?.id) {
            R.id.viewKeyboardClick -> {
                binding.groupYStyle.setVisibility(View.GONE)
                binding.tvYangshi.setTextColor(getColor(R.color.white))
                binding.tvKeyboard.setTextColor(getColor(R.color.baseColor))
            }

            R.id.viewYangshiClick -> {
                binding.groupYStyle.setVisibility(View.VISIBLE)
                binding.tvYangshi.setTextColor(getColor(R.color.baseColor))
                binding.tvKeyboard.setTextColor(getColor(R.color.white))
            }

            R.id.viewPlayControl -> {
                if (binding.egVideoView2.exoPlayer.isPlaying()) {
                    binding.egVideoView2.exoPlayer.pause()
                } else {
                    binding.egVideoView2.exoPlayer.play()
                }
            }
        }
    }

    /**
     * Handles the panel close and confirm buttons. Back and close buttons only return
     * vm.selectedTask to 1. Confirm buttons also store their edit with putTaskParam, and tvYulan
     * runs all stored edits.
     */
    override fun singeClick( v:View?) {
        var id = v?.id
        when (id) {
            R.id.viewShuiyinClose -> {
                vm.selectedTask.set(1)
                shuiyinView?.visibility = View.GONE
            }

            R.id.viewShuiyinConfirm -> {
                var strs = shuiyinView?.getText() ?: ""
                // An image watermark has no text to check.
                if (shuiyinView?.showType == 1) vm.progressLive.value = 0 else
                if (strs.isValidString()) {
                    vm.launchRequest({ MinGanWordCall(strs) }, { MinGanWordCountCall(it, vm) }, ErrorToastHandler, true)
                }
            }

            R.id.tvShuiyinFinish -> {
                vm.selectedTask.set(2)
                KeyboardUtils.hideSoftInput(this)
            }

            R.id.viewBackClick -> {
                finish()
            }

            R.id.tvYulan -> {
                processTask(0)
            }

            R.id.ivPressBack -> {
                vm.selectedTask.set(1)
            }

            // Maps the checked quality name to compression level 1, 2 or 3. When nothing is
            // checked the level stays -1 and no compression task is stored.
            R.id.ivPressFinish -> {
                vm.selectedTask.set(1)
                var pressLevel = -1
                for (bean in pressAdapter.data) {
                    if (bean.checked) {
                        when (bean.name) {
                            "高清" -> pressLevel = 1
                            "流畅" -> pressLevel = 3
                            "标清" -> pressLevel = 2
                        }
                    }
                }
                if (pressLevel != -1) {
                    putTaskParam(TaskType.TASK_PRESS, pressLevel)
                }
            }

            R.id.ivMirrowBack -> {
                vm.selectedTask.set(1)
            }

            // Maps the checked mirror option to type 1 to 4 and stores it as the mirror task.
            R.id.ivMirrowFinish -> {
                vm.selectedTask.set(1)
                var mirrorType = -1
                for (bean in mirrorAdapter.data) {
                    if (bean.checked) {
                        when (bean.name) {
                            "上下对称" -> mirrorType = 4
                            "上下镜像" -> mirrorType = 2
                            "左右对称" -> mirrorType = 3
                            "左右镜像" -> mirrorType = 1
                        }
                    }
                }
                putTaskParam(TaskType.TASK_MIRROW, mirrorType)
            }

            R.id.viewSppedClose -> {
                vm.selectedTask.set(1)
            }

            R.id.viewSpeedConfirm -> {
                // Stores speed as progress/100, so progress 150 becomes speed 1.5, matching the
                // slider labels.
                putTaskParam(TaskType.TASK_SPEED, binding.rsbSpeed.getProgressFloat() / 100)
                vm.selectedTask.set(1)
            }
        }
    }

    override fun onMessageReceived(le:LogEntry) {
    }

    /**
     * Callback for the reverse job. On completion, start type 1 hides the progress dialog through
     * vm.processState. Start type 4 makes the reversed file the working video and re-extracts its
     * frames.
     */
    internal inner class TaskCallback: ExecuteCallback() {
        public override fun sessionSuss(session: FFmpegSession?) {
            LogUtil.log("执行成功", "video-rm-logo-util-project")
        }

        public override fun sessionFail(session: FFmpegSession?) {
            super.sessionFail(session)
            showShortToastIfValid("执行失败")
        }

        public override fun sessionCancel(session: FFmpegSession?) {
            super.sessionCancel(session)
            LogUtil.log("执行取消", "video-rm-logo-util-project");
        }

        public override fun sessionComplete(session: FFmpegSession?) {
            currentTask?.let {
                if (it ==1) {
                    vm.processState.postValue(CheckStringBean(false, "视频处理中"))
                } else {
                    if (it ==4) {
                        //继续其他任务操作
                        vm.videoPath =vm.reversePath
                        doTask(vm.videoPath )
                    }

                }
            }

        }
    }

    companion object {
        const val FIRST_TASK_INDEX = 1
        /**
         * Returns a fresh mp4 path in the etvideos cache folder, named after the current time in
         * milliseconds. With forDelete true the folder is wiped first. The folder is created when
         * missing. Two calls in the same millisecond get the same name.
         */
        public fun newOutputPath( forDelete:Boolean):String {
            var res = StringHelper.appendCachePath(StringBuilder(), "/etvideos")
            var F = File(res)
            if (forDelete) {
                F.deleteRecursively()
            }
            if (!F.exists()) {
                F.mkdirs()
            }
            return res + "/outResult" + TimeUtils.getNowMills() + ".mp4"
        }
    }
}
