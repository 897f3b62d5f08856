/*
 * Holds bound state for a video-to-audio conversion screen, set from outside. It also builds a
 * decorative waveform of random bar heights: low at both ends, medium around the middle and
 * tallest elsewhere.
 */
package com.quavibex.vadioutil.vm

import androidx.databinding.ObservableField
import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.ext.dpToPoint
import com.quavibex.vadioutil.db.LocalVideoItem
import java.util.Random

class Video2AudioActVM : BaseViewModel() {

    val inputPath = ObservableField<String>("")
    val outputPath = ObservableField<String>("")
    val durationText = ObservableField<String>("")

    @JvmField val isConverting = ObservableField(false)
    val audioName = ObservableField<String>("")
    val isSelected = ObservableField(false)

    // 选择后界面显示的信息
    val audioItem = ObservableField<LocalVideoItem>()

    // 速率选择
    val bitrate = ObservableField<Int>(1)

    // 状态数据
    val progressText = ObservableField("")
    val statusText = ObservableField("")

    companion object {

        // With barCount 100, indices 0–9 and 91–99 stay below dpToPoint(20), 41–59 below
        // dpToPoint(40) and the rest below dpToPoint(70). The end checks come first, so they win
        // where ranges overlap for small counts. A barCount of 0 or less gives an empty list.
        fun generateWaveform(barCount: Int): ArrayList<Int> {
            val bars = ArrayList<Int>()
            for (i in 0 until barCount) {
                when {
                    i < 10 -> {
                        bars.add(Random().nextInt(dpToPoint(20).toInt()))
                    }
                    i > barCount - 10 -> {
                        bars.add(Random().nextInt(dpToPoint(20).toInt()))
                    }
                    i > barCount/2 - 10 && i < barCount/2+10 -> {
                        bars.add(Random().nextInt(dpToPoint(40).toInt()))
                    }
                    else -> {
                        bars.add(Random().nextInt(dpToPoint(70).toInt()))
                    }
                }
            }
            return bars;
        }
    }
}
