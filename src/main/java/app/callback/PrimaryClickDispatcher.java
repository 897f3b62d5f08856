/*
 * Routes clicks from many unrelated screens through one listener. Each instance pairs an owner
 * object with a fixed caseIndex, and onClick casts the owner to the type that index expects before
 * running that screen's action. Most cases notify an optional listener on a dialog and then
 * dismiss it. Others open the login or web page activity, or tear down a running batch cut job.
 * The index and owner must be created as a matching pair, since a mismatched pair fails at the
 * cast when clicked.
 */
package app.callback;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlinx.coroutines.Job;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.blankj.utilcode.util.PathUtils;
import com.quavibex.vadioutil.act.LoginAct;
import com.quavibex.vadioutil.act.MultiCutAct;
import com.quavibex.vadioutil.act.WebUrlAct;
import com.quavibex.vadioutil.dialog.AudioSSDialog;
import com.quavibex.vadioutil.dialog.CutJTorTmDialog;
import com.quavibex.vadioutil.dialog.HomeVipDialog;
import com.quavibex.vadioutil.dialog.LoginYSZCDialog;
import com.quavibex.vadioutil.dialog.PreDVideoDialog;
import com.quavibex.vadioutil.dialog.SplashDialog;
import com.quavibex.vadioutil.dialog.SplitByUrlDialog;
import com.quavibex.vadioutil.dialog.TextDialog;
import com.quavibex.vadioutil.dialog.UsualSyDialog;
import com.quavibex.vadioutil.dialog.VIPBackTipDialog;
import com.quavibex.vadioutil.dialog.WarnOfSaveDialog;
import com.quavibex.vadioutil.event.SplitListener;
import com.quavibex.vadioutil.util.GeneralUtil;
import com.quavibex.vadioutil.widget.ShuiyinView;
import com.quavibex.vadioutil.widget.WarnOfSaveText;

import com.quavibex.vadioutil.util.LogUtil;
import login.LoginPageConfig;

/**
 * Click listener shared by several screens; caseIndex selects the action run on owner.
 */
public final class PrimaryClickDispatcher implements View.OnClickListener {
    /**
     * Set once at construction and never changed. Values 0 to 13 pick a case, and any other value
     * runs the default branch.
     */
    public final int caseIndex;
    /**
     * Its type must match caseIndex, for example a MultiCutAct for 0 or a TextDialog for 9. It is
     * cast again on every click.
     */
    public final Object owner;

    /**
     * Takes the owner first and the index second, the reverse of the field order.
     */
    public PrimaryClickDispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        // Each case ends with a return, so only one branch runs per click. The clicked view
        // argument is not read.
        switch (this.caseIndex) {
            case 0:
                MultiCutAct multiCutAct = (MultiCutAct) this.owner;
                // Throws if owner is null. Cases without this check fail instead on the first
                // member access of the null owner.
                Intrinsics.checkNotNullParameter(multiCutAct, "this$0");
                multiCutAct.getSelfVM().setCancel(true);
                // Position -1 means no task is in progress, so there is nothing to clear. This
                // check must run before setPosition(-1) below overwrites the position. Example:
                // position 2 clears item 2's video path list and deletes the cache folder whose
                // path ends in /EXPART2/.
                if (multiCutAct.getSelfVM().getCurTask().getPosition() != -1) {
                    multiCutAct.getAdapter().getData().get(multiCutAct.getSelfVM().getCurTask().getPosition()).getVideoPathList().clear();
                    GeneralUtil.INSTANCE.deleteWhenFileExist(PathUtils.getExternalAppCachePath() + "/EXPART" + multiCutAct.getSelfVM().getCurTask().getPosition() + "/");
                }
                // Resets the current task to its idle values: type 1, position -1, an empty path,
                // and zero width, height and duration.
                multiCutAct.getSelfVM().getCurTask().setType(1);
                multiCutAct.getSelfVM().getCurTask().setPosition(-1);
                multiCutAct.getSelfVM().getCurTask().setVideoPath("");
                multiCutAct.getSelfVM().getCurTask().setWidth(0);
                multiCutAct.getSelfVM().getCurTask().setHeight(0);
                multiCutAct.getSelfVM().getCurTask().setDuration(0L);
                multiCutAct.getSelfVM().getTaskList().clear();
                // The job is null when nothing was started. Cancelling with a null cause uses the
                // default cancellation exception.
                Job job = multiCutAct.getCurrentJob();
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // Cancels every running FFmpegKit session, not just the one this screen started.
                FFmpegKit.cancel();
                // The loading indicator is hidden last, only after the work behind it has been
                // told to stop.
                multiCutAct.getSelfVM().getShowLoading().set(Boolean.FALSE);
                return;
            case 1:
                LoginPageConfig loginPageConfig = (LoginPageConfig) this.owner;
                Intrinsics.checkNotNullParameter(loginPageConfig, "this$0");
                // Opens LoginAct with type 2 (the secondary dispatcher's login case uses 1), then
                // closes the current login page.
                Intent intent = new Intent(loginPageConfig.context, LoginAct.class);
                intent.putExtra("LOGIN_ACT_TYPE", 2);
                loginPageConfig.context.startActivity(intent);
                loginPageConfig.authHelper.quitLoginPage();
                return;
            case 2:
                // Only dismisses the dialog. It calls no listener and skips the null check that
                // the other dialog cases make.
                dialog = (AudioSSDialog) this.owner;
                dialog.dismiss();
                return;
            case 3:
                CutJTorTmDialog cutJTorTmDialog = (CutJTorTmDialog) this.owner;
                Intrinsics.checkNotNullParameter(cutJTorTmDialog, "this$0");
                SplitListener splitListener = cutJTorTmDialog.splitListener;
                if (splitListener != null) {
                    // Passes null rather than text, unlike case 8, which passes the contents of
                    // the edit field.
                    splitListener.splitByTime((String) null);
                }
                cutJTorTmDialog.dismiss();
                return;
            case 4:
                Dialog homeVipDialog = (HomeVipDialog) this.owner;
                Intrinsics.checkNotNullParameter(homeVipDialog, "this$0");
                homeVipDialog.dismiss();
                return;
            case 5:
                dialog = (LoginYSZCDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                LoginYSZCDialog.OnAgreementListener onAgreementListener = ((LoginYSZCDialog) dialog).getOnAgreementListener();
                if (onAgreementListener != null) {
                    // The listener hears of the refusal before the dialog closes. With no listener
                    // set, the dialog still closes.
                    onAgreementListener.onDisagree();
                }
                dialog.dismiss();
                return;
            case 6:
                dialog = (PreDVideoDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                SplitListener splitListener2 = ((PreDVideoDialog) dialog).splitListener;
                if (splitListener2 != null) {
                    splitListener2.splitByTime((String) null);
                }
                dialog.dismiss();
                return;
            case 7:
                SplashDialog splashDialog = (SplashDialog) this.owner;
                Intrinsics.checkNotNullParameter(splashDialog, "this$0");
                SplashDialog.SplashListener splashListener = splashDialog.splashListener;
                // Unlike the other dialog cases, this only notifies the listener and leaves the
                // dialog showing. With no listener set, the click has no effect.
                if (splashListener != null) {
                    splashListener.onRefuse();
                    return;
                }
                return;
            case 8:
                SplitByUrlDialog splitByUrlDialog = (SplitByUrlDialog) this.owner;
                Intrinsics.checkNotNullParameter(splitByUrlDialog, "this$0");
                LogUtil.log("提取类型" + splitByUrlDialog.splitType);
                // Type 1 sends the text to splitByLens. Every other type, including 0, sends it to
                // splitByTime.
                if (splitByUrlDialog.splitType == 1) {
                    SplitListener splitListener3 = splitByUrlDialog.splitListener;
                    if (splitListener3 != null) {
                        EditText editText = splitByUrlDialog.editText;
                        // When editText is null, String.valueOf receives a null reference and
                        // returns the string "null", which is what the listener then gets.
                        splitListener3.splitByLens(String.valueOf(editText != null ? editText.getText() : null));
                    }
                } else {
                    SplitListener splitListener4 = splitByUrlDialog.splitListener;
                    if (splitListener4 != null) {
                        EditText editText2 = splitByUrlDialog.editText;
                        splitListener4.splitByTime(String.valueOf(editText2 != null ? editText2.getText() : null));
                    }
                }
                // The field is cleared only after the listener has read the text. Reversing these
                // steps would pass an empty string.
                TextView textView = splitByUrlDialog.editText;
                if (textView != null) {
                    textView.setText("");
                }
                splitByUrlDialog.dismiss();
                return;
            case 9:
                TextDialog textDialog = (TextDialog) this.owner;
                Intrinsics.checkNotNullParameter(textDialog, "this$0");
                TextDialog.TextDialogListener textDialogListener = textDialog.textDialogListener;
                if (textDialogListener != null) {
                    textDialogListener.onCancel();
                }
                textDialog.dismiss();
                return;
            case 10:
                UsualSyDialog usualSyDialog = (UsualSyDialog) this.owner;
                // The selected position is read from the type adapter at click time and handed to
                // the listener before the dialog closes.
                UsualSyDialog.OnTypeSelectedListener onTypeSelectedListener = usualSyDialog.getOnTypeSelectedListener();
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(usualSyDialog.getTypeAdapter().getSelectedPosition());
                }
                usualSyDialog.dismiss();
                return;
            case 11:
                VIPBackTipDialog vipBackTipDialog = (VIPBackTipDialog) this.owner;
                Intrinsics.checkNotNullParameter(vipBackTipDialog, "this$0");
                VIPBackTipDialog.OnVipActionListener onVipActionListener = vipBackTipDialog.getListener();
                if (onVipActionListener != null) {
                    // Passes the dialog's current payType to the listener before dismissing it.
                    onVipActionListener.onPayTypeChanged(vipBackTipDialog.payType);
                }
                vipBackTipDialog.dismiss();
                return;
            case 12:
                dialog = (WarnOfSaveDialog) this.owner;
                // Starts the web page activity with URL and title extras. The dialog itself is not
                // dismissed.
                Intent intent2 = new Intent(((WarnOfSaveDialog) dialog).getContext(), WebUrlAct.class);
                intent2.putExtra("WEB_URL", "https://docs.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html");
                intent2.putExtra("TITLE_TEXT", "用户协议");
                ((WarnOfSaveDialog) dialog).getContext().startActivity(intent2);
                return;
            case 13:
                ShuiyinView shuiyinView = (ShuiyinView) this.owner;
                // The listener getter is called twice, so the null check only covers the call if
                // it returns the same object both times.
                if (shuiyinView.getShuiyinListener() != null) {
                    shuiyinView.getShuiyinListener().onDismiss();
                    return;
                }
                return;
            default:
                // Any caseIndex outside 0 to 13 lands here and treats owner as a WarnOfSaveText,
                // opening the same page and title as case 12.
                WarnOfSaveText warnOfSaveText = (WarnOfSaveText) this.owner;
                Intent intent3 = new Intent(warnOfSaveText.getContext(), WebUrlAct.class);
                intent3.putExtra("WEB_URL", "https://docs.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html");
                intent3.putExtra("TITLE_TEXT", "用户协议");
                warnOfSaveText.getContext().startActivity(intent3);
                return;
        }
    }
}
