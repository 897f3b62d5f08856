package com.quavibex.vadioutil.util

import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.SessionState

abstract class ExecuteCallback:FFmpegSessionCompleteCallback {

    abstract fun sessionSuss(session: FFmpegSession?)
    open fun sessionFail(session: FFmpegSession?){

    }
    open fun sessionComplete(session: FFmpegSession?){

    }
    open fun sessionCancel(session: FFmpegSession?){

    }

    override fun apply(session: FFmpegSession?) {
        // 0 calls sessionSuss, 255 calls sessionCancel, and any other value calls sessionFail. A
        // null session or return code triggers none of them.
        if (session?.returnCode?.value == 0) sessionSuss(
            session
        ) else if (session?.returnCode?.let { it.value != 0 && it.value != 255 } == true) sessionFail(
            session
        ) else if (session?.returnCode?.value == 255) sessionCancel(
            session
        )
        // Checked separately, after the status callback.
        if (session?.state == SessionState.COMPLETED) sessionComplete(session)
    }
}
