package com.quavibex.vadioutil.util

/**
 * Takes the sound track out of a video as mp3.
 */
class AudioExtractor {

    /** Writes to audioPath, with ".mp3" added when it has no extension, and returns the written path. */
    fun extractAFV(videoPath: String?, audioPath: String?): String {
        val out = if (GeneralUtil.getFileType(audioPath).isEmpty()) "$audioPath.mp3" else audioPath!!
        FFMPEGUtil.extractAudio(videoPath, out)
        return out
    }
}
