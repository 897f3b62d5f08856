package com.quavibex.vadioutil.util

import android.util.Log

object LogUtil {
    @JvmStatic
    @JvmOverloads
    fun log(msg: Any?, tag: String = "video-rm-logo-util-project") {
        Log.d(tag, msg.toString())
    }
}
