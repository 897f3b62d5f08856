/*
 * Saves the box's state through SPUtil on every change, reading it from the button itself rather
 * than from the isChecked argument.
 */
package listeners;

import android.widget.CompoundButton;

import com.quavibex.vadioutil.util.SPUtil;

public final class NoSyDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SPUtil.INSTANCE.putNoSyDialog(compoundButton.isChecked());
    }
}
