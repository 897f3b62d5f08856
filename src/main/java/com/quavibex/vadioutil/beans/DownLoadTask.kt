/*
 * Holds downUrl with saveName and savaPath, and none of the three can change.
 */
package com.quavibex.vadioutil.beans

data class DownLoadTask(
    val downUrl: String,
    val saveName: String,
    val savaPath: String
)
