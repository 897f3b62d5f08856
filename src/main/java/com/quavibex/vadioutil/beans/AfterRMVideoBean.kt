/*
 * Immutable holder for one video result; images is the only field allowed to be null.
 */
package com.quavibex.vadioutil.beans

data class AfterRMVideoBean(
    val bigFile: Boolean,
    val cover: String,
    val down: String,
    val download_image: String,
    val duration: Int,
    val music: Music,
    val title: String,
    val url: String,
    val video: String,
    val images: List<String>?
) {
    /**
     * Music author, avatar and link, nested here.
     */
    data class Music(
        val author: String,
        val avatar: String,
        val url: String
    )
}
