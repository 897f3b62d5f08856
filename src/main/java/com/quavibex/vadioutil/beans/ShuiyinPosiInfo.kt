package com.quavibex.vadioutil.beans

/** Where the watermark image goes on the video frame, in video pixels. */
data class ShuiyinPosiInfo(val x: Int, val y: Int)
