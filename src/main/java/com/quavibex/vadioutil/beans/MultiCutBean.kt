/*
 * Holds mutable state for one operation: an index, a list of nested VideoInfo entries, the current
 * source path and a width and height, all defaulting to zero or empty.
 */
package com.quavibex.vadioutil.beans

data class MultiCutBean(
    var index:Int=0,
    var videoPathList:MutableList<VideoInfo> = mutableListOf(),
    var currentOriVideoPath:String="",
    var width:Int=0,
    var height:Int=0,
    )
{
    /**
     * Duration and firstFrame are kept as strings, not numbers.
     */
    data class VideoInfo(
        val path:String,
        val duration:String,
        val firstFrame:String,
        var parentPosition:Int=0,
        var selfPosition:Int=0,
        var width:Int=0,
        var height:Int=0,
    )
}
