/*
 * Tracks the index of the playing video, starting at 0.
 */
package com.quavibex.vadioutil.vm

import com.quavibex.vadioutil.base.BaseViewModel

class CourseVideoActVM() : BaseViewModel() {
    // 当前播放的视频位置
    var position: Int = 0
}
