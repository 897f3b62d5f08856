/*
 * Per-index watch progress: a seek offset in seconds and a last-watched label.
 */
package com.quavibex.vadioutil.beans

data class WatchHistory(
    val index:Int,
    var jumpSec:Int=0,
    var lastWth:String="暂未开始学习"
)
