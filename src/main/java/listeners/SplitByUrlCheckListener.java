/*
 * Checking selects split type 1 and clears the dialog's second box, while unchecking checks the
 * second box again. This mirrors BaseDialogCheckListener's action 0, which picks type 2 and works
 * on the first box.
 */
package listeners;

import android.widget.CompoundButton;

import com.quavibex.vadioutil.dialog.SplitByUrlDialog;

public final class SplitByUrlCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SplitByUrlDialog dialog;

    public SplitByUrlCheckListener(SplitByUrlDialog splitByUrlDialog) {
        this.dialog = splitByUrlDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SplitByUrlDialog splitByUrlDialog = this.dialog;
        if (isChecked) {
            splitByUrlDialog.splitType = 1;
            CompoundButton secondCheckBox = splitByUrlDialog.secondCheckBox;
            if (secondCheckBox != null) {
                secondCheckBox.setChecked(false);
            }
        } else {
            // splitType is not touched on uncheck, so it stays 1 until other code sets it.
            CompoundButton secondCheckBox = splitByUrlDialog.secondCheckBox;
            if (secondCheckBox != null) {
                secondCheckBox.setChecked(true);
            }
        }
    }
}
