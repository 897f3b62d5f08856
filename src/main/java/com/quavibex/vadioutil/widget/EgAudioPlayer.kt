/*
 * A player view that wraps one MediaPlayer with a play/pause button, five-second back and forward
 * buttons, a seek bar in milliseconds, and current and total time labels. The caller must give
 * mediaPlayer a source, prepare it, set prepared to true and call updatePlaybackTime; until
 * prepared is true, every click only shows a toast. Starting playback posts ProgressUpdater, which
 * reposts itself every 100 ms to move the bar and label, and stops on pause or when playback
 * stops. As a lifecycle observer, it releases the player in onDestroy and sets released so that a
 * pending update does nothing.
 */
package com.quavibex.vadioutil.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.player.PlaybackTimeUpdater
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.ext.showShortToastIfValid

class EgAudioPlayer : ConstraintLayout, DefaultLifecycleObserver, View.OnClickListener {

    constructor(context: Context) : super(context) {
        // Property initializers run before this body even though they are written below, so
        // mediaPlayer and progressUpdater already exist when initViews runs.
        this.mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.mContext = context
        initViews()
    }

    var mediaPlayer = MediaPlayer()
    /**
     * playState goes to 2 on start and to 3 on pause or when playback stops by itself; nothing
     * here sets it back to 1.
     */
    var playState: Int = 1 // 1停止 2正在播放 3暂停
    var playStateChangeListener: PlayStateChangeListener? = null
    var playprogressChangeListener: PlayProgressChangeListener? = null
    lateinit var ivPlayState : ImageView
    lateinit var ivBack5Secs : ImageView
    lateinit var ivMove5Secs : ImageView
    lateinit var totalPlayTimeView : TextView
    lateinit var tvCurrentPlaytime : TextView
    lateinit var seekBar : SeekBar
    var prepared = false
    var released = false
    private lateinit var mContext: Context
    private val progressUpdater = ProgressUpdater();

    interface PlayStateChangeListener {
        fun onPlayStateChanged(playState :Int)
    }

    interface PlayProgressChangeListener {
        fun onPlayProgress()
    }

    /** 快进，快退 */
    fun seek(forward: Boolean) {
        // Seeks clamp to the ends: with duration 60000 and position 57000, forward goes to 60000,
        // and from position 3000, back goes to 0.
        if (forward) { // 快进
            if (mediaPlayer.duration - mediaPlayer.currentPosition > 5000) {
                mediaPlayer.seekTo(mediaPlayer.currentPosition + 5000)
            } else {
                mediaPlayer.seekTo( mediaPlayer.duration)
            }
        } else { // 快退
            if (mediaPlayer.currentPosition > 5000) {
                mediaPlayer.seekTo(mediaPlayer.currentPosition - 5000)
            } else {
                mediaPlayer.seekTo(0)
            }
        }
    }

    /**初始化views  */
    fun initViews() {
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_egaudioplayer, this)

        ivPlayState = rootView.findViewById<ImageView>(R.id.ivPlayState)!!
        ivBack5Secs = rootView.findViewById<ImageView>(R.id.ivBack5Secs)!!
        ivMove5Secs = rootView.findViewById<ImageView>(R.id.ivMove5Secs)!!
        seekBar = rootView.findViewById<SeekBar>(R.id.seekBar)!!
        tvCurrentPlaytime = rootView.findViewById<TextView>(R.id.tvCurrentPlayTime)!!
        totalPlayTimeView = rootView.findViewById<TextView>(R.id.tvTotalPlayTime)!!

        ivPlayState.setOnClickListener(this)
        ivBack5Secs.setOnClickListener(this)
        ivMove5Secs.setOnClickListener(this)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags change the label here; ProgressUpdater sets the label itself
                // when it moves the bar.
                if (!fromUser) return
                tvCurrentPlaytime.text = formatTime(seekBar.progress / 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Seeking waits until the finger lifts, so during a drag only the label moves.
                mediaPlayer.seekTo(seekBar.progress)
            }

        })
    }

    fun pauseIfPlaying() {
        if (mediaPlayer.isPlaying) {
            // Reuses the click path so the icon, update loop, state and listener all switch
            // together.
            onClick(ivPlayState)
        }
    }

    override fun onClick(v: View?) {
        if (!prepared) {
            showShortToastIfValid("音频初始化失败，可能是音频损坏或不支持")
            return
        }
        when(v?.id) {
            R.id.ivPlayState -> {
                if (!mediaPlayer.isPlaying) { // 播放
                    mediaPlayer.start()
                    ivPlayState.setBackgroundResource(R.mipmap.video_btn_feedback)
                    // Starts the update loop; removeCallbacks in the pause branch ends it.
                    post(progressUpdater)
                    playState = 2
                    playStateChangeListener?.onPlayStateChanged(2)
                } else { // 暂停
                    mediaPlayer.pause()
                    ivPlayState.setBackgroundResource(R.mipmap.video_btn_play)
                    removeCallbacks(progressUpdater)
                    playState = 3
                    playStateChangeListener?.onPlayStateChanged(3)
                }
            }
            R.id.ivBack5Secs -> {
                seek(false)
            }
            R.id.ivMove5Secs -> {
                seek(true)
            }
        }

    }

    private inner class ProgressUpdater : Runnable {
        override fun run() {
            // 播放器已释放后不能再访问
            if (released) return;
            if (mediaPlayer.isPlaying) {
                tvCurrentPlaytime.text = formatTime(mediaPlayer.currentPosition / 1000)
                seekBar.progress = mediaPlayer.currentPosition
                playprogressChangeListener?.onPlayProgress()
                postDelayed(this, 100)
            } else {
                // Not playing and not paused by a click means playback stopped on its own, so the
                // bar and label jump to the full duration once and no repost is made, which ends
                // the loop.
                if (playState != 3) {
                    ivPlayState.setBackgroundResource(R.mipmap.video_btn_play)
                    playState = 3
                    tvCurrentPlaytime.text = formatTime(mediaPlayer.duration / 1000)
                    seekBar.progress = mediaPlayer.duration
                    playStateChangeListener?.onPlayStateChanged(playState)
                }

            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Set before release so that a ProgressUpdater run already queued returns instead of using
        // the released player.
        released = true
        mediaPlayer.release()
    }


    /** After prepare(): the total time, the seek bar's range and the current time follow the new source. */
    fun updatePlaybackTime() = PlaybackTimeUpdater(this).update()

    /** 设置播放按钮是否可见 */
    fun setPlayBtnVisibility(visibility: Int) {
        ivPlayState.visibility = visibility
    }


    companion object {
        private const val ZERO = 0

        /** 秒转换为 00:00的形式  */
        fun formatTime(second: Int): String {
            // 125 gives 02:05, 600 gives 10:00, 9 gives 00:09 and 45 gives 00:45; minutes keep
            // growing past 59, so 3600 gives 60:00.
            var str = "";
            if (second >= 60) {
                val minute = second / 60;
                val sec = second % 60;
                if (minute < 10) {
                    str = if (sec < 10) "0$minute:0${sec}" else "0$minute:${sec}"
                } else {
                    str = if (sec < 10) "$minute:0${sec}" else "$minute:${sec}"
                }
            } else {
                // A negative second fails this test and falls through, so -3 gives 00:-3.
                if (second >= ZERO && second < 10) {
                    str = "00:0${second}"
                } else {
                    str = "00:${second}"
                }
            }
            return str;
        }
    }

}
