package com.quavibex.vadioutil.beans

/**
 * select is the only mutable field, yet it still counts in equals and hashCode.
 */
data class MediaFile(
    /**文件名*/
    val fileName: String,
    /**路径*/
    val path: String,
    /**文件大小*/
    val fileSize: Long,
    /**添加时间*/
    val addTime: Long,
    /**视频长度*/
    val duration: Long,
    /**首帧图*/
    val firstImagePath: String,
    /**文件类型*/
    val mediaType: Int,
    var select: Boolean
)
