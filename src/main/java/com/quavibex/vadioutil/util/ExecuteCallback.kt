package com.quavibex.vadioutil.util

import v0.e_2
import v0.f_2

abstract class ExecuteCallback:f_2 {

    abstract fun sessionSuss(session: e_2?)
    open fun sessionFail(session: e_2?){

    }
    open fun sessionComplete(session: e_2?){

    }
    open fun sessionCancel(session: e_2?){

    }

    override fun apply(session: e_2?) {
        // 0 calls sessionSuss, 255 calls sessionCancel, and any other value calls sessionFail. A
        // null session or j triggers none of them.
        if (session?.j?.a == 0) sessionSuss(
            session
        ) else if (session?.j?.let { it.a != 0 && it.a != 255 } == true) sessionFail(
            session
        ) else if (session?.j?.a == 255) sessionCancel(
            session
        )
        // Checked separately, after the status callback.
        if (session?.i == 4) sessionComplete(session)
    }
}
