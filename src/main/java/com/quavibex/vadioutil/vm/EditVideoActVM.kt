/*
 * Holds the shared state of a video editing screen: selected and pending tasks, play and scroll
 * positions, source, output and temporary file paths, and LiveData for check results and progress.
 */
package com.quavibex.vadioutil.vm

import app.callback.StringHelper

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.quavibex.vadioutil.base.BaseViewModel
import com.quavibex.vadioutil.beans.CheckStringBean

class EditVideoActVM : BaseViewModel() {

    //默认编辑项
    @JvmField val selectedTask = ObservableField(1)
    //初始编辑项
    var taskIndex = 0
    var duration = 0L
    var isMute = false
    //倒放中
    @JvmField var isReversing = false
    var mirrored = false

    var editItem = ObservableField<Any>()

    //检查结果
    val processState = MutableLiveData<CheckStringBean>()
    //帧列表滚动位置，-1 不滚动
    val frameIndex = MutableLiveData<Int>(-1)
    var lastPlayMs = 0L
    var scrolledX = 0

    //待处理文件
    var videoPath = ""
    var originVideoPath = ""
    //画面尺寸，取自抽出的首帧
    var videoWidth = 0
    /**
     * Width and height both remain 0 until they are assigned.
     */
    var videoHeight = 0
    //输出文件路径
    @JvmField var outputPath = ""
    //水印文件路径
    var watermarkPath = ""

    //翻转输出，保存的临时文件中间视频
    var reversePath = StringHelper.appendCachePath(StringBuilder(), "/vReverse.mp4")
    //水印输出文件名
    val shuiyinImagePath = StringHelper.appendCachePath(StringBuilder(), "/sy.png")

    //任务列表
    @JvmField val taskMap = LinkedHashMap<TaskType, Any>()
    //任务进度监听器
    val progressLive = MutableLiveData<Int>(-1)

    //editFunction
    enum class TaskType {
        // These are the keys of taskMap, and because it is a LinkedHashMap, tasks come back in the
        // order they were added.
        TASK_SHUIYIN, TASK_PRESS, TASK_MUTE, TASK_MIRROW, TASK_SPEED
    }


}
