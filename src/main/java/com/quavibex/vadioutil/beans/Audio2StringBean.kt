package com.quavibex.vadioutil.beans

/**
 * @param completed 是否完成
 * @param sentences 响应数组
 * **/
data class Audio2StringBean(
    val completed: Boolean,
    val duration: Int,
    val latency: Int,
    val sentences: List<Sentence>
) {
    /**
     * sentence为响应对象
     * @param begin_time 开始时间
     * @param end_time 结束时间
     * @param text 对读入音频的转文字
     * **/
    data class Sentence(
        val begin_time: Int,
        val channel_id: Int,
        val end_time: Int,
        val text: String
    )
}
