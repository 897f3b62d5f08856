/*
 * Checking clears the tip dialog's optionCheckBox and sets the pay type to "ali". It is the
 * counterpart of BaseDialogCheckListener's default action, which sets "wx". Unchecking does
 * nothing, so the previous pay type stays.
 */
package listeners;

import android.widget.CompoundButton;

import com.quavibex.vadioutil.dialog.VIPBackTipDialog;

public final class VipBackTipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VIPBackTipDialog dialog;

    public VipBackTipCheckListener(VIPBackTipDialog vipBackTipDialog) {
        this.dialog = vipBackTipDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VIPBackTipDialog vipBackTipDialog = this.dialog;
        if (isChecked) {
            CompoundButton optionCheckBox = vipBackTipDialog.optionCheckBox;
            if (optionCheckBox != null) {
                optionCheckBox.setChecked(false);
            }
            vipBackTipDialog.payType = "ali";
        }
    }
}
