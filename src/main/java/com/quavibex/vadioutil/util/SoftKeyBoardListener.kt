package com.quavibex.vadioutil.util

import android.app.Activity
import android.graphics.Rect

/** Tells when the soft keyboard opens or closes, from the height the window's visible frame loses. */
object SoftKeyBoardListener {
    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val root = activity.window.decorView
        var shown = 0
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val hidden = root.height - frame.bottom
            // Less than a fifth of the window is taken to be bars, not a keyboard.
            val keyboard = if (hidden > root.height / 5) hidden else 0
            if (keyboard != shown) {
                if (keyboard > 0) listener.keyBoardShow(keyboard) else listener.keyBoardHide(shown)
                shown = keyboard
            }
        }
    }
}
