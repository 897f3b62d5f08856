/*
 * Mutable task record in which only taskType is required; speed defaults to 1f, paths to empty
 * strings, orientation to 1, and width, height and scaleWH to -1.
 */
package com.quavibex.vadioutil.beans

data class FFCutTask(
         var taskType: String,
         var speed:Float=1f,
         var srcPath:String="",
         var dstPath:String="",
         var audioPath:String="",
         var width: Int=-1,
         var height: Int=-1,
         var orientation: Int=1,
         var scaleWH:Int=-1
)
