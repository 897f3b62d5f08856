/*
 * Counts down the dialog's progress duration once and, when it runs out, swaps the status text;
 * the ticks do nothing.
 */
package listeners;

import android.os.CountDownTimer;

import com.quavibex.vadioutil.dialog.DocProgressDialog;

/**
 * Runs while DocProgressDialog is shown (start on show, cancel on dismiss). When the article takes
 * longer than the progress animation, the dialog's status line says it is still being written.
 */
public final class DocTimeoutTask extends CountDownTimer {
    public final DocProgressDialog dialog;

    public DocTimeoutTask(DocProgressDialog docProgressDialog) {
        // The one-second interval is there only because CountDownTimer needs one; onTick is empty.
        super(docProgressDialog.getDurationMs(), 1000L);
        this.dialog = docProgressDialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (dialog.statusTV != null) dialog.statusTV.setText("内容较多，仍在生成中，请耐心等待...");
    }
}
