/*
 * Types a growing target string into the view from a self-reposting Runnable on the main looper,
 * one chunk every charDelayMs. typeText and setComplete both go through retarget. retarget trims
 * the shown text to what still matches and starts the ticker only when none is running, so a
 * streaming caller can swap in a longer text mid-run.
 */
package com.quavibex.vadioutil.widget.twtextview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import typewriter.TypeWriterListener

/**
 * A text view that types its text out a character (for long texts a few) at a time. [typeText] gives the text streamed so far,
 * [setComplete] the finished text; typing goes on from the part of it already shown.
 */
class TypeWriterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var charDelayMs = 20L
    private var listener: TypeWriterListener? = null
    private var target = ""
    private var complete = false
    private var typing = false
    private val ticker = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            // The view's own text length is the cursor, so a trimmed or replaced text resumes from
            // wherever it now ends.
            val shown = text.length
            // A 1000-character target gives 1 + 1000 / 200 = 6 characters per tick, about 167
            // ticks at 20 ms.
            if (shown < target.length) {
                // one character a tick, more for long texts so that any text is out within about 4 s
                append(target.substring(shown, minOf(target.length, shown + 1 + target.length / 200)))
                listener?.onTextUpdate(text.toString())
                listener?.onScrollToEnd()
                ticker.postDelayed(this, charDelayMs)
            } else {
                typing = false
                listener?.onTextEnd(target)
            }
        }
    }

    fun setTypeWriterListener(l: TypeWriterListener?) {
        listener = l
    }

    /** The text so far: typed out when [animate], else shown at once. Ignored after [setComplete] while animating. */
    fun typeText(text: String, animate: Boolean) {
        // After setComplete, late animated updates are dropped; only an instant update clears the
        // flag.
        if (complete && animate) return
        complete = false
        retarget(text, animate)
    }

    /** The finished text, typed out to its end. */
    fun setComplete(text: String) {
        // An empty finished text leaves complete false, so streaming can resume.
        complete = text.isNotEmpty()
        retarget(text, true)
    }

    fun stopTyping() {
        if (!typing) return
        ticker.removeCallbacks(tick)
        typing = false
        listener?.onTextStop(text.toString())
    }

    private fun retarget(text: String, animate: Boolean) {
        target = text
        val shown = this.text.toString()
        // A text that no longer extends what is shown cuts the shown text back: with "hello wor"
        // shown and "hello there" new, "hello " remains and typing goes on from there.
        if (!animate) setText(text) else if (!text.startsWith(shown)) setText(text.commonPrefixWith(shown))
        if (this.text.length < target.length && !typing) {
            typing = true
            listener?.onTextStart(target)
            ticker.post(tick)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops the ticker without calling onTextStop.
        ticker.removeCallbacks(tick)
        typing = false
    }
}
