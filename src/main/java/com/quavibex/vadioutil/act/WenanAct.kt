/*
 * Lets the user enter a video topic and pick a word count on a seek bar, then opens DocResultAct
 * with the topic, count and current result text. Generating is allowed for VIP users, and for
 * others only while the type 7 activity entry has surplus_time above 0; otherwise VipAct opens.
 * Seek bar changes move an indicator image and update the view model's word count.
 */
package com.quavibex.vadioutil.act

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.App
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseVMActivity
import com.quavibex.vadioutil.databinding.ActWenanBinding
import com.quavibex.vadioutil.ext.setActivityClickListeners
import com.quavibex.vadioutil.ext.showShortToastIfValid
import com.quavibex.vadioutil.util.GeneralUtil
import com.quavibex.vadioutil.vm.WenanActVM
import com.quavibex.vadioutil.widget.seekbar.BubbleSeekBar
import app.ui.LogEntry

class WenanAct: BaseVMActivity<ActWenanBinding, WenanActVM>() {

    /**
     * These bounds feed the indicator offset in onProgressChanged; progress equal to minValue
     * gives an offset of 0.
     */
    var minValue = 20f
    var maxValue = 2000.0f

    override fun singeClick(v: View?) {
        when (v?.getId()) {
            R.id.btnGenClick -> {
                // An empty or null topic stops here with a short toast, before any quota check.
                if (selfVM.textInput.get().isNullOrEmpty()) {
                    showShortToastIfValid("视频主题不能为空")
                    return
                }
                // Remaining uses of the copywriting feature (type 7)
                val docTask = App.activities.firstOrNull { it.type == 7 }
                val suplursTime = docTask?.surplus_time ?: 0
                // A missing type 7 entry counts as 0 remaining uses, so non-VIP users are sent to
                // VipAct.
                if (!App.isVip && suplursTime <= 0) {
                    openActivity(VipAct::class.java)
                    return;
                }
                val intent = Intent(this@WenanAct, DocResultAct::class.java)
                    .putExtra("DOC_WRITE_TITLE", selfVM.textInput.get())
                    .putExtra("DOC_WRITE_COUNT", selfVM.wordCount.get())
                    .putExtra("DOC_WRITE_CONTENT", selfVM.resultText.get())
                startActivity(intent)
            }
            R.id.tvStick -> {
                // Replaces the input with the current clipboard text.
                selfVB.firstEditText.setText(ClipboardUtils.getText())
            }
            R.id.tvClear -> {
                selfVB.firstEditText.setText("")
            }
        }
    }

    override fun normalClick(v: View?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.act_wenan
    }

    override fun initView() {
        titleBar.setTitleText("视频文案")
        setStatusBar(R.color.blue_E7F6FF, true)
        BarUtils.setNavBarColor(this, Color.WHITE)
        titleBar.setTitleBarColorType(4)
    }

    override fun initListeners() {
        setActivityClickListeners(this, selfVB.submitButton, selfVB.thirdTextView, selfVB.secondTextView)

        selfVB.seekBar.setOnProgressChangedListener(object: BubbleSeekBar.OnProgressChangedListener {
            override fun onTrackingStarted() {
            }

            override fun onProgressChanged(progress: Int) {
                // Moves the indicator along with the seek bar thumb
                val width = ScreenUtils.getScreenWidth() - GeneralUtil.getScreentPointOfApp() * 50
                // The offset is the progress above minValue as a fraction of maxValue, times the
                // usable width. With a width of 1000 and progress 800, this gives 1000 × 780 /
                // 2000 = 390. When maxValue is 5000, the divisor is 3000.
                val result = (width * (
                        if (maxValue == 5000f) (progress - minValue) / 3000
                        else (progress - minValue) / maxValue
                        )).toInt()
                val layoutParams = selfVB.imageView.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).marginStart = result
                selfVB.imageView.layoutParams = layoutParams
                // The stored count is what the generate click sends as DOC_WRITE_COUNT.
                selfVM.wordCount.set(progress)
                selfVB.firstTextView.text = progress.toString()
            }

            override fun onTrackingStopped() {
            }


        })

        // Starts the seek bar at 800, after the listener is attached.
        selfVB.seekBar.setProgress(800f)
    }

    override fun bindViewModel(binding: ActWenanBinding, vm: WenanActVM) {
        binding?.setViewModel(vm)
    }

    override fun initData() {

    }

    override fun onMessageReceived(logEntry: LogEntry) {

    }
}
