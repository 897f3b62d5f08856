/*
 * Lets a touch drag resize the course player's root layout and settles it when the finger lifts. A
 * press saves the raw Y in dragOffset and sets expanded on the activity. Each move then changes
 * the layout height by the distance moved since the last event. Release or cancel clears expanded.
 * It then either calls animatePlayerHeight or animates the height back to collapsedHeight,
 * depending on panelState. All of this state lives on the shared CourseVideoAct, so the activity
 * and this listener read and write the same fields.
 */
package app.callback;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.quavibex.vadioutil.act.CourseVideoAct;

public final class CourseVideoDragListener implements View.OnTouchListener {

    /**
     * Owning activity whose fields and views this listener reads and changes on every touch event.
     */
    public final CourseVideoAct activity;

    public CourseVideoDragListener(CourseVideoAct activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CourseVideoAct activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        int action = event.getAction();
        boolean handled = false;
        // Action 0 is ACTION_DOWN, handled in the else branch at the end, which starts a drag.
        if (action != 0) {
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL, so a cancelled gesture settles the
            // panel the same way a lift does.
            if (action == 1 || action == 3) {
                activity.expanded = false;
                // When panelState is already 1, the activity's own animatePlayerHeight handles
                // settling. Otherwise this branch collapses the panel itself and then sets
                // panelState to 1.
                if (activity.panelState == 1) {
                    activity.animatePlayerHeight();
                } else {
                    ValueAnimator valueAnimator = activity.collapseAnimator;
                    // A collapse that is still running is left alone, so repeated releases do not
                    // start overlapping animators that fight over the height.
                    if (valueAnimator == null || !valueAnimator.isRunning()) {
                        // Animates from the height now on screen to collapsedHeight. Each step is
                        // applied by CourseHeightUpdateListener, and the whole run takes 300 ms.
                        ValueAnimator ofInt = ValueAnimator.ofInt(activity.getSelfVB().rootLayout.getHeight(), activity.collapsedHeight);
                        activity.collapseAnimator = ofInt;
                        if (ofInt != null) {
                            ofInt.addUpdateListener(new CourseHeightUpdateListener(activity, 1));
                        }
                        ValueAnimator valueAnimator2 = activity.collapseAnimator;
                        if (valueAnimator2 != null) {
                            valueAnimator2.setDuration(300);
                        }
                        ValueAnimator valueAnimator3 = activity.collapseAnimator;
                        if (valueAnimator3 != null) {
                            valueAnimator3.start();
                        }
                        ImageView imageView = activity.getSelfVB().thumbImage;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "selfVB.thumbImage");
                        // The thumbnail image is made visible again together with the collapse.
                        com.quavibex.vadioutil.ext.AppExtKt.show(imageView);
                        activity.panelState = 1;
                    }
                }
                return true;
            }
            // Action 2 is ACTION_MOVE. It only resizes while a drag started by ACTION_DOWN is
            // still active.
            if (action == 2) {
                if (activity.expanded) {
                    int height = activity.getSelfVB().rootLayout.getLayoutParams().height;
                    // Moving the finger up lowers rawY, so the difference is positive and the
                    // panel grows.
                    int rawY = (int) (activity.dragOffset - event.getRawY());
                    // Example: height 400, dragOffset 500, rawY 450 gives 400 + 50 = 450. With
                    // collapsedHeight 420 the clamp below cuts this to 420. With expandedHeight
                    // 200, a result of 150 would be raised to 200.
                    int newHeight = height + rawY;
                    int limit = activity.collapsedHeight;
                    // Clamp the dragged height between expandedHeight and collapsedHeight
                    if (newHeight <= limit) {
                        limit = activity.expandedHeight;
                        if (newHeight < limit) {
                            newHeight = limit;
                        }
                    } else {
                        newHeight = limit;
                    }
                    activity.getSelfVB().rootLayout.getLayoutParams().height = newHeight;
                    activity.getSelfVB().rootLayout.requestLayout();
                    // Resetting the reference point makes each move apply only the distance since
                    // the previous event, not the total since the press.
                    activity.dragOffset = event.getRawY();
                }
                return true;
            }
            // Any other action is reported as not handled.
            return handled;
        } else {
            // Saves the starting point for the first ACTION_MOVE delta.
            activity.dragOffset = event.getRawY();
            activity.expanded = true;
            return true;
        }
    }
}
