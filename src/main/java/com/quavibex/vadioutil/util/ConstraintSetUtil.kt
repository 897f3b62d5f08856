/*
 * Lets constraints on a ConstraintLayout be changed in one chained batch and then applied, or put
 * back to how they were when the wrapper was built. The constructor saves the layout's constraints
 * once as the reset state. Each begin call copies the layout's current constraints into a working
 * set and returns the shared ConstraintBegin. The ConstraintBegin setters change only that working
 * set, so nothing on screen moves until commit applies it. The animated variants start a delayed
 * transition first, so the layout animates to its new constraints.
 */
package com.quavibex.vadioutil.util

import android.os.Build
import android.transition.TransitionManager
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ConstraintSetUtil(
    private val constraintLayout: ConstraintLayout,
) {
    /**
     * The working set that ConstraintBegin edits. Every begin overwrites it with a fresh copy, so
     * edits left uncommitted from an earlier batch are lost.
     */
    private val applyConstraintSet = ConstraintSet()

    /**
     * Only the init block fills this, so reSet always returns to the state at construction, not to
     * the last commit.
     */
    private val resetConstraintSet = ConstraintSet()

    /**
     * Created on the first begin and reused after that. It holds no state of its own and works
     * only on applyConstraintSet.
     */
    private var begin: ConstraintBegin? = null

    init {
        resetConstraintSet.clone(constraintLayout)
    }

    /**
     * Call this before any setter, because the copy taken here is what makes later edits relative
     * to the layout as it is now.
     */
    fun begin(): ConstraintBegin {
        synchronized(ConstraintBegin::class.java) {
            if (begin == null) {
                begin = ConstraintBegin()
            }
        }
        applyConstraintSet.clone(constraintLayout)
        return begin!!
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun beginWithAnim(): ConstraintBegin {
        // The transition must start before the constraints change, since it records the current
        // layout and animates the change made at the later commit.
        TransitionManager.beginDelayedTransition(constraintLayout)
        return begin()
    }

    /**
     * Applies at once, without animation. Any uncommitted edits stay in the working set until the
     * next begin replaces them.
     */
    fun reSet() {
        resetConstraintSet.applyTo(constraintLayout)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun reSetWidthAnim() {
        TransitionManager.beginDelayedTransition(constraintLayout)
        resetConstraintSet.applyTo(constraintLayout)
    }


    inner class ConstraintBegin {

        /**
         * Removes every constraint of each listed view from the working set. With no ids it does
         * nothing.
         */
        fun clear(@IdRes vararg viewIds: Int): ConstraintBegin {
            for (viewId in viewIds) {
                applyConstraintSet.clear(viewId)
            }
            return this
        }

        /**
         * Clears one anchor only. type is a ConstraintSet side constant such as ConstraintSet.TOP.
         */
        fun clear(viewId: Int, type: Int): ConstraintBegin {
            applyConstraintSet.clear(viewId, type)
            return this
        }

        /**
         * Sets all four margins through the single-side setters. A margin only takes effect on a
         * side that is connected to something.
         */
        fun setMargin(
            @IdRes viewId: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ): ConstraintBegin {
            setMarginLeft(viewId, left)
            setMarginTop(viewId, top)
            setMarginRight(viewId, right)
            setMarginBottom(viewId, bottom)
            return this
        }

        /**
         * Height comes before width in the arguments, the reverse of the method name.
         */
        fun setWidthAndHeight(
            @IdRes viewId: Int,
            height: Int,
            width: Int,
        ): ConstraintBegin {
            applyConstraintSet.constrainHeight(viewId, height)
            applyConstraintSet.constrainWidth(viewId, width)
            return this
        }

        fun setMarginBottom(@IdRes viewId: Int, margin: Int): ConstraintBegin {
            applyConstraintSet.setMargin(viewId, ConstraintSet.BOTTOM, margin)
            return this
        }

        fun setMarginLeft(@IdRes viewId: Int, margin: Int): ConstraintBegin {
            applyConstraintSet.setMargin(viewId, ConstraintSet.LEFT, margin)
            return this
        }

        fun setMarginRight(@IdRes viewId: Int, margin: Int): ConstraintBegin {
            applyConstraintSet.setMargin(viewId, ConstraintSet.RIGHT, margin)
            return this
        }

        fun setMarginTop(@IdRes viewId: Int, margin: Int): ConstraintBegin {
            applyConstraintSet.setMargin(viewId, ConstraintSet.TOP, margin)
            return this
        }

        fun setHeight(@IdRes viewId: Int, height: Int): ConstraintBegin {
            applyConstraintSet.constrainHeight(viewId, height)
            return this
        }

        fun setWidth(@IdRes viewId: Int, width: Int): ConstraintBegin {
            applyConstraintSet.constrainWidth(viewId, width)
            return this
        }

        /**
         * Each helper like this one joins one side of viewId to one side of destinationId in the
         * working set and replaces any earlier connection on that side. For example,
         * Top_toBottomOf(a, b) places a's top at b's bottom.
         */
        fun Top_toBottomOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.TOP, destinationId, ConstraintSet.BOTTOM)
            return this
        }

        fun Left_toLeftOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.LEFT, destinationId, ConstraintSet.LEFT)
            return this
        }

        fun Right_toRightOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.RIGHT, destinationId, ConstraintSet.RIGHT)
            return this
        }

        fun Right_toLeftOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.RIGHT, destinationId, ConstraintSet.LEFT)
            return this
        }

        /**
         * START and END follow the layout direction, unlike LEFT and RIGHT.
         */
        fun Start_toStartof(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.START, destinationId, ConstraintSet.START)
            return this
        }

        fun End_to_End_of(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.END, destinationId, ConstraintSet.END)
            return this
        }

        fun Bottom_toBottomOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.BOTTOM, destinationId, ConstraintSet.BOTTOM)
            return this
        }

        fun End_toStartof(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.END, destinationId, ConstraintSet.START)
            return this
        }

        fun Start_toEndof(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.START, destinationId, ConstraintSet.END)
            return this
        }

        fun Left_toRightOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.LEFT, destinationId, ConstraintSet.RIGHT)
            return this
        }

        fun Top_toTopOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.TOP, destinationId, ConstraintSet.TOP)
            return this
        }

        fun Bottom_toTopOf(@IdRes viewId: Int, @IdRes destinationId: Int): ConstraintBegin {
            applyConstraintSet.connect(viewId, ConstraintSet.BOTTOM, destinationId, ConstraintSet.TOP)
            return this
        }

        /**
         * The working-set edits reach the view only here. The builder stays usable, and a second
         * commit applies the same set again.
         */
        fun commit() {
            applyConstraintSet.applyTo(constraintLayout)
        }
    }

}
