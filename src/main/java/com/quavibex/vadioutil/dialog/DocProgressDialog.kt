/*
 * Centered progress dialog for document generation. show() starts a timeout task and a 1-to-99
 * integer animation over durationMs, whose updates go to a DocProgressAnimatorListener built with
 * this dialog. dismiss() cancels both and resets the status text, so the next show starts clean.
 * Touching outside does not close it, but back does.
 */
package com.quavibex.vadioutil.dialog

import android.animation.ValueAnimator
import android.view.Gravity
import android.widget.TextView
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.act.DocResultAct
import com.quavibex.vadioutil.base.BaseDialog
import listeners.DocProgressAnimatorListener
import listeners.DocTimeoutTask

/**
 * 文档进度
 */
class DocProgressDialog(context: DocResultAct) : BaseDialog(context) {
    @JvmField var titleTV: TextView? = null
    @JvmField var statusTV: TextView? = null
    var progressAnimator: ValueAnimator? = null
    val durationMs = 10000L
    val timeoutTask = DocTimeoutTask(this)

    override fun getLayoutId(): Int {
        return R.layout.dialog_doc_progress
    }

    override fun initViews() {
        titleTV = findViewById(R.id.tvProgress)
        statusTV = findViewById(R.id.tvProgressStatus)
    }

    override fun dismiss() {
        super.dismiss()
        timeoutTask.cancel()
        statusTV?.text = "文章生成中，请稍等..."
        progressAnimator?.cancel()
    }

    /**
     * A new animator is created on every show; the previous one was cancelled in dismiss.
     */
    override fun show() {
        super.show()
        timeoutTask.start()
        progressAnimator = ValueAnimator.ofInt(1, 99)
        progressAnimator?.setDuration(durationMs)
        progressAnimator?.addUpdateListener(DocProgressAnimatorListener(this))
        progressAnimator?.start()
    }

    override fun initData() {
        window?.let {
            it.setGravity(Gravity.CENTER)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
}
