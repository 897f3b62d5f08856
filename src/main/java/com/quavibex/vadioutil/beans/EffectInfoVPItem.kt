/*
 * Holds a video path with title and info text, all read-only.
 */
package com.quavibex.vadioutil.beans

data class EffectInfoVPItem(
    val videoPath: String,
    val title: String,
    val info: String
)
