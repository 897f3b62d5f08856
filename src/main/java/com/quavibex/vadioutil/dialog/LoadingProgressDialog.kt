/*
 * Loading dialog with a percentage counter that can step up one point at a time on the main
 * thread. updateProgress sets targetProgress and either writes currentProgress directly (type 1)
 * or restarts a Handler loop, created in onCreate, that posts message 1 every intervalMs until the
 * target is reached. The constructor flags choose the layout and whether back can close the
 * dialog. showProgress, showProcessing and showWithMessage show the dialog and set its text.
 */
package com.quavibex.vadioutil.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog
import com.quavibex.vadioutil.ext.isValidString
import com.quavibex.vadioutil.ext.hide
import listeners.LoadingDismissListener
import com.quavibex.vadioutil.util.LogUtil

/**
 * 带进度带动画
 */
class LoadingProgressDialog : BaseDialog {
    private var cancelable: Boolean = false
    var dismissOnTouch: Boolean = false

    constructor(context: Context, cancelable: Boolean, dismissOnTouch: Boolean) : super(context) {
        this.cancelable = cancelable
        this.dismissOnTouch = dismissOnTouch
    }

    var progressBar: TextView? = null
    var percentTV: TextView? = null
    var messageTV: TextView? = null
    var progressContainer: View? = null
    var currentProgress = 0
    var targetProgress = 99
    /**
     * Delay between ticks in milliseconds; types 3, 4 and 5 overwrite it with intervalTime, while
     * type 1 and the other types keep the last value.
     */
    var intervalMs: Long = 500
    /**
     * Null until onCreate runs, so animated updates requested before the dialog is created are
     * skipped by the safe calls.
     */
    var handler: Handler? = null
    var cancelListener: View.OnClickListener? = null

    override fun getLayoutId(): Int {
        // 根据是否可取消加载选择不同布局
        return if (cancelable) R.layout.dialog_loading_progress

        else R.layout.dialog_loading_progress_light
    }

    override fun initViews() {
        messageTV = findViewById(R.id.tvMessage)
        progressBar = findViewById(R.id.tvProgress)
        progressContainer = findViewById(R.id.progressContainer)
        percentTV = findViewById(R.id.tvPercent)

        setOnDismissListener(LoadingDismissListener(this))
    }

    /**
     * 更新进度
     * @param progressType  1 直接设置当前进度，不走动画
     * 3 动画递增，99上限
     * 4 动画递增到设置的进度
     * 5 从0开始动画递增到设置的进度
     * 其他 动画递增到设置的进度
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(
        intervalTime: Long = 50,
        message: String = "",
        progress: Int,
        progressType: Int = 1,
    ) {
        val text = message
        // A negative progress hides the counter, for example progress -1 with type 1 hides it but
        // still stores -1 in currentProgress.
        if (progress < 0) progressBar?.visibility = GONE
        else progressBar?.visibility = VISIBLE
        when (progressType) {
            3 -> {
                intervalMs = intervalTime
                targetProgress = 99 // 设置目标进度
                // Removing pending message 1 before sending keeps a single tick chain; without it,
                // each call would add another loop and the count would speed up.
                handler?.removeMessages(1) // 移除之前的消息
                handler?.sendEmptyMessage(1) // 开始进度更新
            }

            4 -> {
                intervalMs = intervalTime
                targetProgress = progress // 设置目标进度
                handler?.removeMessages(1) // 移除之前的消息
                handler?.sendEmptyMessage(1) // 开始进度更新
            }

            5 -> {
                intervalMs = intervalTime
                currentProgress = 0
                targetProgress = progress // 设置目标进度
                handler?.removeMessages(1) // 移除之前的消息
                handler?.sendEmptyMessage(1) // 开始进度更新
            }

            // Direct set: progress 40 shows 40% at once, and targetProgress becomes 99, so a
            // still-pending tick from an earlier chain would continue from 41 toward 99.
            1 -> {
                targetProgress = 99 // 设置目标进度
                currentProgress = progress // 设置当前进度
                progressBar?.text = "$currentProgress%" // 更新进度文本
            }

            else -> {
                targetProgress = progress // 设置目标进度
                handler?.removeMessages(1) // 移除之前的消息
                handler?.sendEmptyMessage(1) // 开始进度更新
            }
        }

        LogUtil.log("设置进度$progress")
        if (text.isValidString()) messageTV?.text = text // 更新消息
    }

    /** Shows the dialog with [message] and [progress] (see updateProgress for [progressType]). */
    fun showProgress(message: String, progress: Int, progressType: Int = 1) {
        // show() comes first so that, on the first call, Dialog.onCreate has created the handler
        // before updateProgress sends ticks.
        show()
        updateProgress(message = message, progress = progress, progressType = progressType)
    }

    /**
     * 配置加载状态文本
     */
    fun showProcessing() {
        messageTV?.text = "视频处理中"
        progressBar?.visibility = GONE
        show()
    }

    /**
     * 带自定义提示语的加载
     */
    fun showWithMessage(message: String) {
        messageTV?.text = message
        progressBar?.visibility = GONE
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper()) { msg ->
            if (progressContainer != null || progressBar != null || intervalMs.toInt() == 0) {
                if (currentProgress < targetProgress) {
                    currentProgress++
                    progressBar?.text = "$currentProgress%"
                    handler?.sendEmptyMessageDelayed(1, intervalMs)
                }
            }
            true
        }
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.CENTER)
        }
        // Back-button cancelling follows dismissOnTouch, not the cancelable constructor flag,
        // which only chooses the layout.
        setCancelable(dismissOnTouch)
        if (!dismissOnTouch) {
            percentTV?.hide()
            progressContainer?.hide()
            percentTV?.setOnClickListener {
                dismiss()
            }
        }
    }
}
