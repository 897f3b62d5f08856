/*
 * On dismiss, resets the loading dialog's progress state: current progress goes to 0, the target
 * to 99 and the label to "0%".
 */
package listeners;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.TextView;

import com.quavibex.vadioutil.dialog.LoadingProgressDialog;

public final class LoadingDismissListener implements DialogInterface.OnDismissListener {
    public final LoadingProgressDialog dialog;

    public LoadingDismissListener(LoadingProgressDialog loadingProgressDialog) {
        this.dialog = loadingProgressDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LoadingProgressDialog loadingProgressDialog = this.dialog;
        Handler handler = loadingProgressDialog.getHandler();
        if (handler != null) {
            // Queued messages of code 1 are dropped before the fields are reset, so none of them
            // is handled after the reset.
            handler.removeMessages(1);
        }
        loadingProgressDialog.setCurrentProgress(0);
        loadingProgressDialog.setTargetProgress(99);
        TextView textView = loadingProgressDialog.getProgressBar();
        if (textView != null) {
            textView.setText("0%");
        }
    }
}
