/*
 * Shows a full-width bottom dialog with three seek bars whose raw progress is turned into a speed,
 * a volume and an end delay. Dragging a bar or pressing a reset view changes progress, and
 * onProgressChanged rewrites the matching label with the same conversion that confirm uses, so the
 * label and the delivered value agree. Confirm passes the converted values to confirmListener and
 * then dismisses; cancel only dismisses.
 */
package com.quavibex.vadioutil.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.quavibex.vadioutil.R
import com.quavibex.vadioutil.base.BaseDialog

class Tx2AuSettingDialog(context: Context) : BaseDialog(context),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    lateinit var seekBar2: SeekBar
    lateinit var seekBar3: SeekBar
    lateinit var seekBar1: SeekBar
    lateinit var value2: TextView
    lateinit var value3: TextView
    lateinit var value1: TextView
    var confirmListener: OnSettingsConfirmListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_text2audio

    /**
     * Assigns every lateinit view; onClick and onProgressChanged read these fields, so they must
     * not run before this method has.
     */
    override fun initViews() {
        findViewById<View>(R.id.tvCancel)!!.setOnClickListener(this)
        findViewById<View>(R.id.tvConfirm)!!.setOnClickListener(this)
        findViewById<View>(R.id.viewAlbumResetClick)!!.setOnClickListener(this)
        findViewById<View>(R.id.viewSpeedResetClick)!!.setOnClickListener(this)
        findViewById<View>(R.id.viewTOfVResetClick)!!.setOnClickListener(this)

        value1 = findViewById(R.id.tvAlbum)!!
        value2 = findViewById(R.id.tvSpeed)!!
        value3 = findViewById(R.id.tvTOfV)!!

        seekBar1 = findViewById(R.id.seekBarAlbum)!!
        seekBar2 = findViewById(R.id.seekBarSpeed)!!
        seekBar3 = findViewById(R.id.seekBarTOfV)!!
        seekBar1.setOnSeekBarChangeListener(this)
        seekBar2.setOnSeekBarChangeListener(this)
        seekBar3.setOnSeekBarChangeListener(this)
    }

    override fun initData() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ScreenUtils.getScreenWidth()
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> dismiss()
            R.id.tvConfirm -> {
                // Arguments follow the interface order (speed, volume, delay), not the bar
                // numbering: progress 15 on seekBar2 gives speed 1.5, seekBar1 progress passes
                // unchanged, and progress 520 on seekBar3 gives delay 20.
                confirmListener?.onSettingsConfirmed(
                    seekBar2.progress / 10.0f,
                    seekBar1.progress,
                    seekBar3.progress - 500
                )
                dismiss()
            }
            // Reset values are the neutral points of each conversion: 10 maps to speed 1.0 and 500
            // to delay 0; when the value actually changes, onProgressChanged fires and refreshes
            // the label.
            R.id.viewAlbumResetClick -> seekBar1.progress = 50
            R.id.viewSpeedResetClick -> seekBar2.progress = 10
            R.id.viewTOfVResetClick -> seekBar3.progress = 500
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (seekBar?.id) {
            R.id.seekBarAlbum -> value1.text = seekBar.progress.toString()
            R.id.seekBarSpeed -> value2.text = (seekBar.progress / 10.0f).toString()
            // progress 500 is shown as 0
            R.id.seekBarTOfV -> value3.text = (seekBar.progress - 500).toString()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    interface OnSettingsConfirmListener {
        fun onSettingsConfirmed(speedPercent: Float, volumePercent: Int, endDelay: Int)
    }
}
