/*
 * Reacts to a check-box toggle on one of two dialog kinds, chosen by the action code given at
 * construction. It keeps a pair of boxes on that dialog from both being checked at once. The
 * dialog is cast to the type the code expects, so a mismatched dialog and code throws
 * ClassCastException on the first toggle.
 */
package listeners;

import android.widget.CompoundButton;

import com.quavibex.vadioutil.base.BaseDialog;
import com.quavibex.vadioutil.dialog.SplitByUrlDialog;
import com.quavibex.vadioutil.dialog.VIPBackTipDialog;

public final class BaseDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    // 0 handles a SplitByUrlDialog, anything else a VIPBackTipDialog.
    public final int action;
    public final BaseDialog dialog;

    public BaseDialogCheckListener(BaseDialog baseDialog, int action) {
        this.action = action;
        this.dialog = baseDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0:
                SplitByUrlDialog splitByUrlDialog = (SplitByUrlDialog) this.dialog;
                // Checking selects split type 2 and clears the first box. Unchecking turns the
                // first box back on but leaves splitType as it was.
                if (isChecked) {
                    splitByUrlDialog.splitType = 2;
                    CompoundButton firstCheckBox = splitByUrlDialog.firstCheckBox;
                    if (firstCheckBox != null) {
                        firstCheckBox.setChecked(false);
                    }
                } else {
                    CompoundButton firstCheckBox = splitByUrlDialog.firstCheckBox;
                    if (firstCheckBox != null) {
                        firstCheckBox.setChecked(true);
                    }
                }
                return;
            default:
                VIPBackTipDialog vipBackTipDialog = (VIPBackTipDialog) this.dialog;
                // Unchecking changes nothing here, so payType keeps its last value; only a check
                // moves it to "wx".
                if (isChecked) {
                    CompoundButton agreeCheckBox = vipBackTipDialog.agreeCheckBox;
                    if (agreeCheckBox != null) {
                        agreeCheckBox.setChecked(false);
                    }
                    vipBackTipDialog.payType = "wx";
                    return;
                }
                return;
        }
    }
}
