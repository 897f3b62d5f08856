/*
 * Draws a value slider on a Canvas and turns horizontal drags into values between min and max.
 * init reads the attributes once and fills the section labels. xOf and valueAt map between values
 * and x positions inside the inset edges from left() and right(), and both onDraw and onTouchEvent
 * go through them. A drag runs DOWN, MOVE, then UP or CANCEL, and the dragging flag switches the
 * thumb size, the thumb text and the bubble between those steps.
 */
package com.quavibex.vadioutil.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.quavibex.vadioutil.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A seek bar between bsb_min and bsb_max: a track, the part up to the thumb in the second track colour,
 * optional section marks and texts, and a bubble over the thumb with the value while it is dragged.
 * Attributes: R.styleable.BubbleSeekBar (bsb_*).
 */
class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * onTrackingStarted fires on an accepted ACTION_DOWN. onProgressChanged fires on every
     * setProgress call, programmatic ones included. onTrackingStopped fires on UP or CANCEL, after
     * any section snap.
     */
    interface OnProgressChangedListener {
        fun onTrackingStarted()
        fun onProgressChanged(progress: Int)
        fun onTrackingStopped()
    }

    /** Gives the section texts: [array] holds the defaults (index -> text) for sections 0..[sectionCount]. */
    fun interface CustomSectionTextArray {
        /**
         * The returned array replaces sectionTexts outright, so an implementation may edit and
         * return the given defaults or build a new array; indexes it leaves out draw no label.
         */
        fun onCustomize(sectionCount: Int, array: SparseArray<String>): SparseArray<String>
    }

    private fun dp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics)
    private fun sp(v: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, resources.displayMetrics)

    private var min = 0f
    private var max = 100f
    private var progress = 0f
    private var floatType = false
    private var trackSize = dp(2f)
    private var secondTrackSize = dp(4f)
    private var thumbRadius = dp(6f)
    private var thumbRadiusOnDragging = dp(9f)
    private var sectionCount = 10
    private var trackColor = Color.LTGRAY
    private var secondTrackColor = Color.parseColor("#3F74F6")
    private var thumbColor = secondTrackColor
    private var showSectionText = false
    private var sectionTextSize = sp(12f)
    private var sectionTextColor = Color.GRAY
    private var sectionTextInterval = 1
    private var showThumbText = false
    private var thumbTextSize = sp(12f)
    private var thumbTextColor = secondTrackColor
    private var showSectionMark = false
    private var seekBySection = false
    private var bubbleColor = secondTrackColor
    private var bubbleTextSize = sp(12f)
    private var bubbleTextColor = Color.WHITE
    private var hideBubble = false
    private var alwaysShowBubble = false
    private var touchToSeek = false
    /**
     * True only between an accepted ACTION_DOWN and the following UP or CANCEL; it enlarges the
     * thumb, hides the thumb text and shows the bubble.
     */
    private var dragging = false
    /**
     * Index i holds the label for sectionValue(i), from 0 to sectionCount inclusive, so ten
     * sections give eleven labels.
     */
    private var sectionTexts = SparseArray<String>()
    private var listener: OnProgressChangedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar, defStyleAttr, 0)
        min = a.getFloat(R.styleable.BubbleSeekBar_bsb_min, min)
        // Keeping max at least min + 1 stops every division by max - min from hitting zero; with
        // min 5 and max 3, max becomes 6.
        max = a.getFloat(R.styleable.BubbleSeekBar_bsb_max, max).coerceAtLeast(min + 1)
        progress = a.getFloat(R.styleable.BubbleSeekBar_bsb_progress, min).coerceIn(min, max)
        floatType = a.getBoolean(R.styleable.BubbleSeekBar_bsb_is_float_type, false) ||
                a.getBoolean(R.styleable.BubbleSeekBar_bsb_show_progress_in_float, false)
        trackSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_track_size, trackSize)
        secondTrackSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_second_track_size, secondTrackSize)
        thumbRadius = a.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_radius, thumbRadius)
        thumbRadiusOnDragging = a.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_radius_on_dragging, thumbRadiusOnDragging)
        // At least one section, because sectionValue and the release snap both divide by
        // sectionCount.
        sectionCount = a.getInteger(R.styleable.BubbleSeekBar_bsb_section_count, sectionCount).coerceAtLeast(1)
        trackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_track_color, trackColor)
        secondTrackColor = a.getColor(R.styleable.BubbleSeekBar_bsb_second_track_color, secondTrackColor)
        // The thumb, thumb text and bubble colours fall back to the second track colour just read,
        // not the built-in blue, so one attribute recolours all of them.
        thumbColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_color, secondTrackColor)
        showSectionText = a.getBoolean(R.styleable.BubbleSeekBar_bsb_show_section_text, false)
        sectionTextSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_section_text_size, sectionTextSize)
        sectionTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_section_text_color, sectionTextColor)
        // An interval below 1 would make the modulo in onDraw divide by zero.
        sectionTextInterval = a.getInteger(R.styleable.BubbleSeekBar_bsb_section_text_interval, 1).coerceAtLeast(1)
        showThumbText = a.getBoolean(R.styleable.BubbleSeekBar_bsb_show_thumb_text, false)
        thumbTextSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_thumb_text_size, thumbTextSize)
        thumbTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_thumb_text_color, secondTrackColor)
        showSectionMark = a.getBoolean(R.styleable.BubbleSeekBar_bsb_show_section_mark, false)
        seekBySection = a.getBoolean(R.styleable.BubbleSeekBar_bsb_seek_by_section, false) ||
                a.getBoolean(R.styleable.BubbleSeekBar_bsb_seek_step_section, false)
        bubbleColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_color, secondTrackColor)
        bubbleTextSize = a.getDimension(R.styleable.BubbleSeekBar_bsb_bubble_text_size, bubbleTextSize)
        bubbleTextColor = a.getColor(R.styleable.BubbleSeekBar_bsb_bubble_text_color, bubbleTextColor)
        hideBubble = a.getBoolean(R.styleable.BubbleSeekBar_bsb_hide_bubble, false)
        alwaysShowBubble = a.getBoolean(R.styleable.BubbleSeekBar_bsb_always_show_bubble, false)
        touchToSeek = a.getBoolean(R.styleable.BubbleSeekBar_bsb_touch_to_seek, false)
        isEnabled = a.getBoolean(R.styleable.BubbleSeekBar_android_enabled, isEnabled)
        a.recycle()
        // Labels are formatted once here, with the floatType just read; later progress changes
        // never touch them.
        for (i in 0..sectionCount) sectionTexts.put(i, format(sectionValue(i)))
    }

    fun setOnProgressChangedListener(l: OnProgressChangedListener?) {
        listener = l
    }

    fun setCustomSectionTextArray(array: CustomSectionTextArray) {
        sectionTexts = array.onCustomize(sectionCount, sectionTexts)
        invalidate()
    }

    fun getProgress(): Int = progress.roundToInt()

    /**
     * Keeps one decimal: 3.46 × 10 = 34.6, which rounds to 35, giving 3.5.
     */
    fun getProgressFloat(): Float = (progress * 10).roundToInt() / 10f

    /** Moves the thumb to [value] (kept within min..max) and tells the listener. */
    fun setProgress(value: Float) {
        progress = value.coerceIn(min, max)
        // Notifies on every call, even when the value is unchanged or the call comes from code
        // rather than a drag.
        listener?.onProgressChanged(getProgress())
        invalidate()
    }

    /**
     * The value of section mark i; with a range of 0..100 and 10 sections, i = 3 gives 30.
     */
    private fun sectionValue(i: Int) = min + (max - min) * i / sectionCount
    /**
     * Float mode uses String.format with the default locale, so the decimal separator follows the
     * device language.
     */
    private fun format(v: Float) = if (floatType) String.format("%.1f", v) else v.roundToInt().toString()
    /**
     * The bubble is 2 × 1.1 × bubbleTextSize tall, which is this 2.2 factor, so it fits above the
     * dragged thumb.
     */
    private fun bubbleSpace() = if (hideBubble) 0f else bubbleTextSize * 2.2f
    private fun textSpace() = if (showSectionText || showThumbText) maxOf(sectionTextSize, thumbTextSize) * 1.6f else 0f
    /**
     * The track is inset by the larger of the dragged thumb radius and 1.6 × bubbleTextSize. The
     * bubble is 2 × 1.4 × 1.1 = 3.08 text sizes wide, so its half-width of 1.54 stays inside the
     * view at either end.
     */
    private fun left() = paddingLeft + maxOf(thumbRadiusOnDragging, bubbleTextSize * 1.6f)
    private fun right() = width - paddingRight - maxOf(thumbRadiusOnDragging, bubbleTextSize * 1.6f)
    /**
     * Linear map: with left 20, right 280 and a range of 0..100, the value 50 lands at x 150.
     */
    private fun xOf(v: Float) = left() + (right() - left()) * (v - min) / (max - min)
    /**
     * The inverse of xOf, with the fraction clamped to 0..1, so touches past either end give min
     * or max.
     */
    private fun valueAt(x: Float) = min + (max - min) * ((x - left()) / (right() - left())).coerceIn(0f, 1f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height stacks the bubble room, the dragged thumb's diameter and the text room below.
        // The width comes from the spec, falling back to the suggested minimum.
        val h = paddingTop + paddingBottom + bubbleSpace() + thumbRadiusOnDragging * 2 + textSpace()
        setMeasuredDimension(resolveSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(h.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // The track's centre line sits below the bubble room by the dragged thumb radius, so the
        // thumb can grow without anything moving.
        val y = paddingTop + bubbleSpace() + thumbRadiusOnDragging
        val x = xOf(progress)
        paint.color = trackColor
        paint.strokeWidth = trackSize
        paint.strokeCap = Paint.Cap.ROUND
        canvas.drawLine(left(), y, right(), y, paint)
        paint.color = secondTrackColor
        paint.strokeWidth = secondTrackSize
        canvas.drawLine(left(), y, x, y, paint)
        paint.textAlign = Paint.Align.CENTER
        for (i in 0..sectionCount) {
            val sx = xOf(sectionValue(i))
            if (showSectionMark) {
                paint.color = if (sx <= x) secondTrackColor else trackColor
                canvas.drawCircle(sx, y, secondTrackSize, paint)
            }
            // Only every sectionTextInterval-th label is drawn: interval 2 with 10 sections shows
            // labels 0, 2, …, 10. A missing entry is skipped.
            if (showSectionText && i % sectionTextInterval == 0) sectionTexts[i]?.let {
                paint.color = sectionTextColor
                paint.textSize = sectionTextSize
                canvas.drawText(it, sx, y + thumbRadiusOnDragging + sectionTextSize * 1.3f, paint)
            }
        }
        paint.color = thumbColor
        canvas.drawCircle(x, y, if (dragging) thumbRadiusOnDragging else thumbRadius, paint)
        if (showThumbText && !dragging) {
            paint.color = thumbTextColor
            paint.textSize = thumbTextSize
            canvas.drawText(format(progress), x, y + thumbRadiusOnDragging + thumbTextSize * 1.3f, paint)
        }
        if (!hideBubble && (dragging || alwaysShowBubble)) {
            val r = bubbleTextSize * 1.1f
            paint.color = bubbleColor
            // The bubble is a rounded rectangle 2.8r wide and 2r tall, resting on top of the
            // dragged thumb's circle.
            canvas.drawRoundRect(RectF(x - r * 1.4f, y - thumbRadiusOnDragging - r * 2, x + r * 1.4f, y - thumbRadiusOnDragging), r, r, paint)
            paint.color = bubbleTextColor
            paint.textSize = bubbleTextSize
            canvas.drawText(format(progress), x, y - thumbRadiusOnDragging - r + bubbleTextSize * 0.35f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar consumes nothing, so the touch falls through to the parent.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Without touch-to-seek, a press more than two dragged-thumb radii away
                // horizontally is refused. Returning false on DOWN means the view gets no further
                // events of that gesture.
                if (!touchToSeek && abs(event.x - xOf(progress)) > thumbRadiusOnDragging * 2) return false
                dragging = true
                // Keeps a scrolling parent from taking over once the drag has begun.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onTrackingStarted()
                seekTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) seekTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                // Snaps to the nearest section on release: progress 37 of 0..100 with 10 sections
                // gives 3.7, which rounds to 4, so the result is 40.
                if (seekBySection) setProgress(sectionValue(((progress - min) / (max - min) * sectionCount).roundToInt()))
                dragging = false
                invalidate()
                listener?.onTrackingStopped()
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun seekTo(x: Float) {
        val v = valueAt(x)
        // The listener hears only when the rounded value changes, or on every move in float mode;
        // smaller moves update progress silently. From 41.2, moving to 41.4 stays at 41 and is
        // silent, while moving to 41.6 reports 42.
        if (v.roundToInt() != getProgress() || floatType) setProgress(v) else progress = v
        invalidate()
    }
}
