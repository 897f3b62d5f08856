/*
 * Carries a video path with type, position, duration, width and height, all mutable.
 */
package com.quavibex.vadioutil.beans

data class CutVideoTask(
    var type: Int,
    var position: Int,
    var videoPath: String,
    var duration: Long,
    var width: Int,
    var height: Int,
)
