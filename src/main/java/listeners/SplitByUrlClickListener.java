/*
 * Handles two kinds of button click on the split-by-URL dialog, picked by the action code:
 * dismissing it, or filling its URL field from the clipboard.
 */
package listeners;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.quavibex.vadioutil.dialog.SplitByUrlDialog;

public final class SplitByUrlClickListener implements View.OnClickListener {
    // 0 closes the dialog, anything else pastes the clipboard into the URL field.
    public final int action;
    public final SplitByUrlDialog dialog;

    public SplitByUrlClickListener(SplitByUrlDialog splitByUrlDialog, int action) {
        this.action = action;
        this.dialog = splitByUrlDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SplitByUrlDialog splitByUrlDialog = this.dialog;
                splitByUrlDialog.dismiss();
                return;
            default:
                SplitByUrlDialog targetDialog = this.dialog;
                TextView textView = targetDialog.editText;
                // If editText is null the paste is skipped. Otherwise the field's whole content is
                // replaced, not appended to, with whatever ClipboardUtils.getText returns.
                if (textView != null) {
                    textView.setText(ClipboardUtils.getText());
                    return;
                }
                return;
        }
    }
}
