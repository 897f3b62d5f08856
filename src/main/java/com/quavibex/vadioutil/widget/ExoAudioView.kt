/*
 * Plays a local audio file through an ExoPlayer, inside an inflated layout holding a play/pause
 * icon, a seek bar and current and total time labels. init() builds the player and wires three
 * things: its listener, the seek bar listener, and a Handler loop that copies the player position
 * into the seek bar and labels every 200 ms while playing. Seek bar progress and max are in
 * milliseconds, so the seek bar, currentPosition and the player share one scale. Callers start
 * playback with playAudio() and must register the view as a lifecycle observer so that onDestroy
 * runs.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.LogUtil
import java.io.File
import java.util.Formatter
import java.util.Locale

// 使用 exoplayer 进行音频播放的组合控件

class ExoAudioView : ConstraintLayout, DefaultLifecycleObserver,View.OnClickListener {

    /**
     * Receives each Player.STATE_* value the player reports, after the view has stored it and
     * refreshed its icon.
     */
    interface PlayStateListener {
        /**
         * 播放器状态的变化
         */
        fun onPlayStateChanged(playState: Int)
    }



    //停止 和 开始的切换
    /**
     *  更改 暂停开始按钮 的图片
     */
    fun updatePlayStateIcon(exoAudioView: ExoAudioView) {

        // Chooses the icon from isPlaying, which is false while paused, buffering or ended, so all
        // of those show the play icon.
        if (exoAudioView.exoplayer.isPlaying) {
            //播放状态 显示暂停按钮图标
            exoAudioView.playState.setBackgroundResource(R.mipmap.music_icon_pause)
        } else {//其他状态 显示播放按钮图标
            exoAudioView.playState.setBackgroundResource(R.mipmap.music_icon_play)
        }
    }




    private lateinit var context :Context

    constructor(context: Context) : super(context){
        this.context=context
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context=context
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        this.context=context
        init()
    }

    lateinit var tvCurrentPlayTime: TextView
    lateinit var tvTotalPlayTime: TextView
    lateinit var mProgress: SeekBar

    lateinit var playState: ImageView

    //播放器
    lateinit var exoplayer: ExoPlayer
    /**
     * Last Player.STATE_* value seen by onPlaybackStateChanged; onClick reads it to tell an ended
     * track from a paused one.
     */
    var playbackState: Int=0
    /**
     * Position in milliseconds shown in tvCurrentPlayTime; written by the polling loop and by user
     * seeks.
     */
    var currentPosition: Long=0

    /**
     * Runs from each constructor body after Kotlin has run the property initializers, so handler,
     * progressRunnable and seekListener already exist here.
     */
    fun init() {
        val stringBuilder = StringBuilder()
        mFormatBuilder = stringBuilder
        mFormatter = Formatter(stringBuilder, Locale.getDefault())
        val inflate = LayoutInflater.from(context).inflate(R.layout.audio_view, this, true)
        tvCurrentPlayTime = inflate.findViewById(R.id.tvCurrentPlayTime)
        tvTotalPlayTime = inflate.findViewById(R.id.tvTotalPlayTime)
        mProgress = inflate.findViewById(R.id.seekBar)
        playState = inflate.findViewById(R.id.ivPlayState)
        playState.setOnClickListener(this)
        exoplayer = ExoPlayer.Builder(context)
            .build()

        exoplayer.repeatMode = Player.REPEAT_MODE_OFF

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)//意思就是该音频用来干啥的
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .build()
        // Passing true lets the player request and give up audio focus on its own.
        exoplayer.setAudioAttributes(audioAttributes, true)
        exoplayer.setVideoSurface(null)

        exoplayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updatePlayStateIcon(this@ExoAudioView)
            }

            // Duration is only known from STATE_READY, so the seek bar max and total label are set
            // here; a 3 min 25 s file gives max 205000.
            override fun onPlaybackStateChanged(playState: Int) {
                super.onPlaybackStateChanged(playState)
                //播放状态等于 可以播放
                if (playState == Player.STATE_READY) {
                    //设置 最大值
                    mProgress.max = exoplayer.duration.toInt()
                    tvTotalPlayTime.text = formatTime(
                        exoplayer.duration
                    )
                }
                this@ExoAudioView.playbackState=playState
                updatePlayStateIcon(this@ExoAudioView)
                playStateChangeListener?.onPlayStateChanged(playState)
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                showShortToastIfValid("播放器错误")
            }
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
            }
        })
        // Starts the polling loop, which reschedules itself until onDestroy removes it, even while
        // nothing plays.
        handler.post(progressRunnable)
        mProgress.setOnSeekBarChangeListener(seekListener)
    }

    /**
     * Track length in milliseconds once STATE_READY has set the seek bar max; before that it is
     * the SeekBar's own default max.
     */
    val duratioin:Int
        get() = mProgress.max



    var playStateChangeListener: PlayStateListener? = null

    val PROGRESS_UPDATE_INTERVAL: Long = 200;
    private val handler = Handler()
    lateinit var mFormatter: Formatter
    lateinit var mFormatBuilder: StringBuilder
    // 定义更新进度的Runnable
    private val progressRunnable = object : Runnable {
        // Only copies the position while playing, so a paused or ended player leaves the last
        // values in place.
        override fun run() {
            if (exoplayer.isPlaying) {
                currentPosition = exoplayer.currentPosition
                mProgress.progress = currentPosition.toInt()
                updateTimeDisplay()
            }
            // 继续下一次更新
            handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL)
        }
    }

    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
            // Skips the progress changes the polling loop makes, so only user drags seek; without
            // this, every update would seek the player to where it already is.
            if (!fromUser) return

            // 拖动进度条时调用seekTo方法
            exoplayer.seekTo(progress.toLong())
            currentPosition = progress.toLong()
            updateTimeDisplay()
        }

        override fun onStartTrackingTouch(bar: SeekBar) {
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            updateTimeDisplay()
            updatePlayStateIcon(this@ExoAudioView)
        }
    }

    /**
     * Formats the cached currentPosition rather than asking the player, so a just-dragged value
     * shows at once.
     */
    fun updateTimeDisplay() {
        tvTotalPlayTime.text = formatTime(exoplayer.duration)
        tvCurrentPlayTime.text = formatTime(currentPosition)
    }

    /**
     * Empty paths are ignored; any other string is wrapped as a local file Uri, replacing the
     * current item and starting playback once prepared.
     */
    fun playAudio(videoPath:String){
        if (TextUtils.isEmpty(videoPath)){
            return
        }
        LogUtil.log(videoPath, "音频链接")
        val fromUri = MediaItem.fromUri(Uri.fromFile(File(videoPath)))
        exoplayer.setMediaItem(fromUri)
        //准备开始播放
        exoplayer.prepare()
        //开始播放
        exoplayer.play()
    }

    //格式化 总时间
    fun formatTime(time:Long): String {
        // Integer division drops sub-second milliseconds: 3725000 ms gives 3725 s, then seconds 5,
        // minutes 2, hours 1 and "1:02:05"; 65000 ms gives "01:05".
        var totalSeconds = time / 1000
        var seconds = totalSeconds % 60 // 计算秒数
        var minutes = (totalSeconds / 60) % 60 // 计算分钟数
        var hours = totalSeconds / 3600 // 计算小时数
        // The Formatter appends into mFormatBuilder, so without clearing it each call would return
        // every earlier time joined together.
        mFormatBuilder.setLength(0) // 清空StringBuilder

// 格式化时间字符串
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * After STATE_ENDED it seeks to 0 first, since play() on an ended player does not start the
     * track again.
     */
    override fun onClick(v: View?) {
        if (v == playState) {
            //已经是播放状态  暂停
            if (exoplayer.isPlaying) {
                exoplayer.pause()
            } else {
                //当前播放完成
                if (playbackState == Player.STATE_ENDED) {
                    //播放位置定位到 开始位置
                    exoplayer.seekTo(0)
                }
                //播放
                exoplayer.play()
            }
            updateTimeDisplay()
        }
    }

    /**
     * Only called if this view was added to a Lifecycle as an observer; removing the callbacks
     * stops the loop from reading the released player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        exoplayer.release()
        handler.removeCallbacks(progressRunnable)
    }
}
