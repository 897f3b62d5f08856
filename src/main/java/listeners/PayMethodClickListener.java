/*
 * Handles two kinds of click on the payment method dialog. Code 0 checks the wx box and unchecks
 * the ali box; any other code dismisses the dialog.
 */
package listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.quavibex.vadioutil.dialog.PayMethodDialog;

public final class PayMethodClickListener implements View.OnClickListener {
    // 0 selects WeChat pay, anything else closes the dialog.
    public final int action;
    public final PayMethodDialog dialog;

    public PayMethodClickListener(PayMethodDialog payMethodDialog, int action) {
        this.action = action;
        this.dialog = payMethodDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PayMethodDialog payMethodDialog = this.dialog;
                CompoundButton wxCheckBox = payMethodDialog.checkBoxWx;
                // Neither box is null-checked, so both must already be bound when a code-0 click
                // arrives, or this throws NullPointerException.
                wxCheckBox.setChecked(true);
                CompoundButton aliCheckBox = payMethodDialog.checkBoxAli;
                aliCheckBox.setChecked(false);
                return;
            default:
                PayMethodDialog dialogToDismiss = this.dialog;
                dialogToDismiss.dismiss();
                return;
        }
    }
}
