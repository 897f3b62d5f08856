/*
 * Mutable video record holding a size, a path and a duration stored as a Float.
 */
package com.quavibex.vadioutil.beans

data class QCErVideoInfo(
        var taskType: String,
        var width: Int,
        var height: Int,
        var path: String,
        var duration: Float
)
