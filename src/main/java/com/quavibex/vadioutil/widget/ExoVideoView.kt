/*
 * Hosts an ExoPlayer inside a PlayerView whose built-in controller is turned off, and draws its
 * own controls: a seek bar, current and total time labels, a play/pause icon and a tap area. On
 * construction the init block runs initView, which inflates the layout, creates the player,
 * registers a Player.Listener and starts a 200 ms handler loop. That loop copies the player
 * position into currentPosition, both seek bars and the time labels, and reports it to the
 * progress listener. Tapping the player view toggles the controller, and showing it schedules
 * hideRunnable to hide it about 5 s after the last tap. onDestroy, when a lifecycle owner delivers
 * it, releases the player and stops the loop.
 */
package com.quavibex.vadioutil.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.blankj.utilcode.util.TimeUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.LogUtil
import com.quavibex.vadioutil.ext.hide
import com.quavibex.vadioutil.ext.show
import java.util.Formatter
import java.util.Locale

@Suppress("NAME_SHADOWING")
class ExoVideoView : ConstraintLayout, DefaultLifecycleObserver, View.OnClickListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    companion object {
        /**
         * 初始状态
         */
        const val DEFAULT_STATE = Player.STATE_IDLE
    }

    /**
     * Does nothing for a null or empty path. seekTo is issued after play, and a value of 0 skips
     * the seek, so playback starts from the item's beginning.
     */
    fun playVideo(videoPath: String?, seekTo: Long = 0) {
        if (!TextUtils.isEmpty(videoPath)) {
            val carMediaItem = MediaItem.fromUri(videoPath!!)
            exoPlayer.setMediaItem(carMediaItem)
            exoPlayer.prepare()
            exoPlayer.play()
            if (seekTo != 0L) exoPlayer.seekTo(seekTo)
        }
    }

    private lateinit var tvCurrentPlayTime: TextView
    private lateinit var tvTotalPlayTime: TextView
    private lateinit var ivPlayState: ImageView

    private lateinit var formatBuilder: StringBuilder
    private lateinit var formatter: Formatter

    private lateinit var rootView: View
    private lateinit var seekBar: SeekBar

    /**
     * Tracks whether the controller counts as shown. It can become false while the views stay
     * visible, because hideController leaves them visible during a drag.
     */
    private var controllerVisible: Boolean = false

    private lateinit var controllerGroup: Group

    /**
     * Mirrors the last state from onPlaybackStateChanged. onClick reads it to restart from 0 after
     * STATE_ENDED.
     */
    var playbackState = DEFAULT_STATE
    lateinit var startAndPauseView: View

    var currentPosition = 0L
    lateinit var exoPlayer: ExoPlayer
    lateinit var playerView: PlayerView
    private lateinit var viewMarginBtm: View
    var isViewMarginBtm = false

    var setPlayStateChangeListener: PlayStateChangeListener? = null
    var setPlayProgressChangeListener: PlayProgressChangeListener? = null

    interface PlayStateChangeListener {
        fun onPlayStateChanged(state: Int)
    }

    interface PlayProgressChangeListener {
        fun onPlayProgressChanged(progress: Long, text: String)
    }

    /**
     * 设置底部10dp
     * @param value true显示，false隐藏
     */
    fun setBtmUI10dp(value: Boolean) {
        if (value) viewMarginBtm.show()
        else viewMarginBtm.hide()
        isViewMarginBtm = value
    }

    /**
     * 外部进度条
     */
    var seekBarOut: SeekBar? = null
    /**
     * In this mode showController never makes the controller group visible, but it still flips
     * controllerVisible and schedules auto-hide.
     */
    private var onlyPlayMode: Boolean = false

    /**
     * The external bar only mirrors this view: it gets the same max and progress values, and no
     * change listener is attached to it here.
     */
    fun setOnlyPlayMode(seekBar: SeekBar?) {
        this.onlyPlayMode = true
        this.seekBarOut = seekBar
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun initView() {
        formatBuilder = StringBuilder()
        formatter = Formatter(formatBuilder, Locale.getDefault())
        // 生成视图
        rootView = LayoutInflater.from(context).inflate(R.layout.video_view, this, true)
        seekBar = rootView.findViewById(R.id.seekBar)!!
        tvCurrentPlayTime = rootView.findViewById(R.id.tvCurrentPlayTime)!!
        tvTotalPlayTime = rootView.findViewById(R.id.tvTotalPlayTime)!!
        controllerGroup = rootView.findViewById(R.id.groupController)!!
        val surfaceView: LinearLayout = rootView.findViewById(R.id.llSurface)!!
        ivPlayState = rootView.findViewById(R.id.ivPlayState)!!
        startAndPauseView = rootView.findViewById(R.id.viewStartAndPauseClick)!!
        startAndPauseView.setOnClickListener(this)
        playerView = rootView.findViewById(R.id.exoPlayerview)!!
        playerView.setOnClickListener(this)
        // The layout's own controls replace PlayerView's controller, so the built-in one is
        // disabled.
        playerView.useController = false
        viewMarginBtm = rootView.findViewById(R.id.vewMarginBtm)!!
        hideController()
        // 初始化ExoPlayer
        exoPlayer = ExoPlayer.Builder(context).build()
        playerView.player = exoPlayer

        // 设置循环模式：不循环
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF

        // 监听播放器状态
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updatePlayIcon()
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // 播放器状态变化
                if (playbackState == Player.STATE_READY) {
                    // The player reports duration in milliseconds, so seek bar units are
                    // milliseconds and a progress value can go straight to seekTo.
                    seekBar.max = exoPlayer.duration.toInt()
                    seekBarOut?.max = exoPlayer.duration.toInt()
                    tvTotalPlayTime.text = formatTime(exoPlayer.duration)
                }
                // The field is written before the icon and listener updates, so code reacting to
                // those updates sees the new state.
                this@ExoVideoView.playbackState = playbackState
                updatePlayIcon()
                setPlayStateChangeListener?.onPlayStateChanged(playbackState)
                LogUtil.log("$playbackState", "播放器状态")
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // 播放器错误
                showShortToastIfValid("播放器错误")
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                // 播放位置发生变化
            }
        })

        // 每200毫秒更新一次进度条
        handler.post(progressRunnable)

        // 设置seekBar的进度变化监听器
        seekBar.setOnSeekBarChangeListener(seekBarListener)
    }

    /**
     * 更新时间显示
     */
    private fun updateTimeText() {
        tvTotalPlayTime.text = formatTime(exoPlayer.duration)
        tvCurrentPlayTime.text = formatTime(currentPosition)
    }

    /**
     * 显示控制器
     */
    fun showController() {
        // The labels refresh only on the hidden-to-shown transition. updatePlayIcon and the hide
        // scheduling run on every call.
        if (!controllerVisible) {
            updateTimeText()
            if (!onlyPlayMode) {
                controllerGroup.visibility = View.VISIBLE
                if (isViewMarginBtm) viewMarginBtm.visibility = View.VISIBLE
            }
            controllerVisible = true
        }
        updatePlayIcon()

        // 启动自动隐藏
        if (!hideScheduled) {
            postDelayed(hideRunnable, hideDelay)
            hideScheduled = true
        }
    }

    /**
     * 隐藏控制器
     */
    private fun hideController() {
        // If the user is dragging, the views are left in place but the flag still resets, so the
        // next showController call treats them as hidden.
        if (controllerVisible) {
            if (!isSeeking) {
                controllerGroup.visibility = View.GONE
                viewMarginBtm.visibility = View.GONE
            }
            controllerVisible = false
        }
    }

    val PROGRESS_UPDATE_INTERVAL = 200L
    private val handler = Handler()
    /**
     * Each run re-posts itself after PROGRESS_UPDATE_INTERVAL whether or not the player is
     * playing, so positions are copied only while playback runs.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (exoPlayer.isPlaying) {
                // 更新 SeekBar 进度
                currentPosition = exoPlayer.currentPosition
                // The text comes from the labels as they stood before updateTimeText below, so it
                // can lag one tick behind currentPosition.
                setPlayProgressChangeListener?.onPlayProgressChanged(currentPosition, getPlayText())
                seekBar.progress = currentPosition.toInt()
                seekBarOut?.progress = currentPosition.toInt()

                // 更新进度UI
                updateTimeText()
            }
            // 继续进行下一轮更新
            handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
            LogUtil.log("${exoPlayer.isPlaying}", "进度监听")
        }
    }

    private var isSeeking = false
    private var hideScheduled = false // 标记是否已安排自动隐藏
    private val hideDelay = 5000L // 5秒后自动隐藏
    private var lastTouchTime = 0L // 记录上次触摸的时间

    // 自动隐藏控制器的Runnable
    private val hideRunnable = object : Runnable {
        override fun run() {
            // While a drag is active the check is pushed back a full hideDelay, and the controller
            // stays up.
            if (isSeeking) {
                // 正在拖动，稍后再检查
                postDelayed(this, hideDelay)
                hideScheduled = true
            } else {
                // 根据最后一次触摸事件的时间判断是否隐藏控制器
                val currentTimeMillis = TimeUtils.getNowMills()
                val lastTime = lastTouchTime
                // lastTouchTime is set only by taps on the player view. For example, if a tap came
                // 2000 ms ago, the check is re-posted after 5000 - 2000 = 3000 ms.
                if (currentTimeMillis - lastTime >= hideDelay) {
                    // 如果超过设定时间，隐藏控制器
                    hideController()
                    hideScheduled = false
                } else {
                    // 否则，在剩余时间后再检查一次
                    postDelayed(this, hideDelay - (currentTimeMillis - lastTime))
                    hideScheduled = true
                }
            }
        }
    }

    /**
     * 格式化时间
     */
    private fun formatTime(timeMs: Long): String {
        // Example: 3725000 ms gives 3725 s, then 5 s, 62 % 60 = 2 min and 1 h, which formats as
        // "1:02:05". 125000 ms has no hours and formats as "02:05".
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        // The Formatter appends to formatBuilder, so clearing it first keeps the previous result
        // out of the returned string.
        formatBuilder.setLength(0) // 清空StringBuilder
        return if (hours > 0) {
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            formatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Progress set by the loop in code is ignored here. Only user drags seek the player,
            // which avoids feeding the player's own position back into it.
            if (fromUser) {
                // 仅在用户拖动时处理
                exoPlayer.seekTo(progress.toLong()) // 实时更新播放进度
                currentPosition = progress.toLong()
                updateTimeText()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // The controller is shown before isSeeking is set, so that a visible controller stays
            // visible for the whole drag.
            showController() // 显示控制器
            isSeeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            isSeeking = false
            updateTimeText()
            updatePlayIcon()
            // Called after isSeeking is cleared, so the pending hide check can run its normal
            // timeout from here.
            showController()
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below handler,
     * progressRunnable, hideRunnable and seekBarListener. Placed above them, initView would read
     * those fields before they are set.
     */
    init {
        // 初始化视图
        initView()
    }

    /**
     * 更新播放按钮图标
     */
    private fun updatePlayIcon() {
        // The icon shows the action a tap would take: yp_stop while playing, yp_continue
        // otherwise.
        if (exoPlayer.isPlaying) {
            ivPlayState.setBackgroundResource(R.drawable.yp_stop)
        } else {
            ivPlayState.setBackgroundResource(R.drawable.yp_continue)
        }
    }

    /**
     * 获取当前播放的时间格式的文本
     */
    fun getPlayText(): String = "${tvCurrentPlayTime.text}/${tvTotalPlayTime.text}"
    fun getPlayTextStart(): String = tvCurrentPlayTime.text.toString()
    fun getPlayTextEnd(): String = tvTotalPlayTime.text.toString()

    /**
     * 最大进度
     */
    fun getMaxDuration() = exoPlayer.duration

    fun getVideoWidth() = exoPlayer.videoSize.width
    fun getVideoHeight() = exoPlayer.videoSize.height

    override fun onClick(view: View?) {
        // Views are matched by identity against the two views registered in initView, and any
        // other view is ignored.
        when (view) {
            startAndPauseView -> {
                if (exoPlayer.isPlaying) exoPlayer.pause()
                else {
                    if (playbackState == Player.STATE_ENDED)
                        // After STATE_ENDED, play alone would not restart the media, so the
                        // position goes back to 0 first.
                        exoPlayer.seekTo(0)//若已播完，则重头播放
                    exoPlayer.play()
                }
                updateTimeText()
            }

            playerView -> {
                if (controllerVisible) {
                    hideController()
                } else {
                    showController()
                    // Set right after showController has posted hideRunnable, so its first check
                    // measures from this tap.
                    lastTouchTime = TimeUtils.getNowMills() // 更新最后触摸时间
                }
            }
        }
    }

    /**
     * 倍速播放
     */
    fun setSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
    }

    /**
     * The player is released before the loop is removed. A tick already queued on this thread
     * cannot run between these two calls.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        exoPlayer.release()
        handler.removeCallbacks(progressRunnable)
    }
}
