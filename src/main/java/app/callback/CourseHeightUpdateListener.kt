/*
 * Resizes the activity's root layout while a ValueAnimator runs: on every frame the animated value
 * becomes the layout height and a new layout pass is requested, so the view tracks the animation.
 */
package app.callback

import android.animation.ValueAnimator
import com.quavibex.vadioutil.act.CourseVideoAct

class CourseHeightUpdateListener(
    val activity: CourseVideoAct,
    private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode){
            0->{
                //对外视图高度改变
                val layoutParams = activity.selfVB.rootLayout.layoutParams
                // The cast requires an animator built from Int values, such as
                // ValueAnimator.ofInt.
                layoutParams.height = animation.animatedValue as Int
                activity.selfVB.rootLayout.requestLayout()
            }
            else->{
                //对外视图高度改变
                val layoutParams = activity.selfVB.rootLayout.layoutParams
                layoutParams.height = animation.animatedValue as Int
                activity.selfVB.rootLayout.requestLayout()
            }

        }

    }
}
