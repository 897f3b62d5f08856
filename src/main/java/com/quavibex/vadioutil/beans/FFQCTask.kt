/*
 * Mutable task record whose first seven fields must be given; only the two temp paths default to
 * empty strings.
 */
package com.quavibex.vadioutil.beans

data class FFQCTask(
        var taskType: String,
        var srcPath:String,
        var dstPath:String,
        var orientation: Int,
        var duration: Float,
        var width: Int,
        var height: Int,
        var tempSrcPath:String="",
        var tempDestPath:String=""
)
