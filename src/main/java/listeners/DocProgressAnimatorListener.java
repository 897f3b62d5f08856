/*
 * Shows the animator's current value as a percentage in the progress dialog's title, so a value of
 * 42 reads "42%" and a float 42.5 reads "42.5%". Updates are skipped while titleTV is null.
 */
package listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.quavibex.vadioutil.dialog.DocProgressDialog;

public final class DocProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DocProgressDialog dialog;

    public DocProgressAnimatorListener(DocProgressDialog docProgressDialog) {
        this.dialog = docProgressDialog;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DocProgressDialog docProgressDialog = this.dialog;
        Object animatedValue = valueAnimator.getAnimatedValue();
        TextView textView = docProgressDialog.titleTV;
        if (textView != null) {
            textView.setText(animatedValue + "%");
        }
    }
}
