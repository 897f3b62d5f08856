/*
 * Handles clicks for a second set of screens using the same owner-plus-index pairing. onClick
 * casts owner to the type its caseIndex expects and runs one short action. Actions include adding
 * a row to the batch cut list, cancelling a load job together with FFmpegKit work, and requesting
 * storage permission. Others switch the payment check boxes, notify dialog listeners, or open the
 * login, VIP or web page activities. A pair whose owner has the wrong type fails at the cast when
 * it is clicked.
 */
package app.callback;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.blankj.utilcode.util.KeyboardUtils;
import com.quavibex.vadioutil.act.LoginAct;
import com.quavibex.vadioutil.act.MultiCutAct;
import com.quavibex.vadioutil.act.QCErCAct;
import com.quavibex.vadioutil.act.RmViodeoTagAct;
import com.quavibex.vadioutil.act.VideoFullAct;
import com.quavibex.vadioutil.act.VipAct;
import com.quavibex.vadioutil.act.WebUrlAct;
import com.quavibex.vadioutil.adp.MultiCutAdatper;
import com.quavibex.vadioutil.base.BaseActivity;
import com.quavibex.vadioutil.beans.MultiCutBean;
import com.quavibex.vadioutil.dialog.CutJTorTmDialog;
import com.quavibex.vadioutil.dialog.HomeVipDialog;
import com.quavibex.vadioutil.dialog.OpenVipDialog;
import com.quavibex.vadioutil.dialog.PayMethodDialog;
import com.quavibex.vadioutil.dialog.PreDVideoDialog;
import com.quavibex.vadioutil.dialog.ShearPlateDialog;
import com.quavibex.vadioutil.dialog.SplashDialog;
import com.quavibex.vadioutil.dialog.TeachRmSyDialog;
import com.quavibex.vadioutil.dialog.TextDialog;
import com.quavibex.vadioutil.dialog.WarnOfSaveDialog;
import com.quavibex.vadioutil.ext.AppExtKt;
import com.quavibex.vadioutil.util.SPUtil;
import com.quavibex.vadioutil.widget.WarnOfMD5Text;
import com.quavibex.vadioutil.widget.WarnOfSaveText;
import com.chad.library.adapter.base.BaseQuickAdapter;

import login.LoginPageConfig;

/**
 * Click listener shared by several screens; caseIndex selects the action run on owner.
 */
public final class SecondaryClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, and selects one of cases 0 to 16.
     */
    public final int caseIndex;
    /**
     * Cast on every click to the type the chosen case needs. Case 16 only requires a View.
     */
    public final Object owner;

    /**
     * The owner comes first and the case index second. Indexes outside 0..16 do nothing.
     */
    public SecondaryClickDispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        BaseQuickAdapter baseQuickAdapter;
        Dialog dialog;
        // Each case returns after its action, so one action runs per click. The clicked view is
        // ignored.
        switch (this.caseIndex) {
            case 0:
                MultiCutAct multiCutAct = (MultiCutAct) this.owner;
                Intrinsics.checkNotNullParameter(multiCutAct, "this$0");
                // The list is capped at 10 rows. When it already holds 10 or more, a toast is
                // shown and nothing is added.
                if (multiCutAct.getAdapter().getData().size() < 10) {
                    MultiCutAdatper multiCutAdatper = multiCutAct.getAdapter();
                    // The new row's number is the current count plus one, and it starts with an
                    // empty path list, an empty string and two zeros. Example: with 3 rows, the
                    // new bean gets number 4.
                    MultiCutBean multiCutBean = new MultiCutBean(multiCutAdatper.getData().size() + 1, new java.util.ArrayList<>(), "", 0, 0);
                    multiCutAdatper.getData().add(multiCutBean);
                    int size = multiCutAdatper.getData().size();
                    // The position passed is the new size, plus one if a header layout is present.
                    // With 3 rows before the add, that is 4, or 5 with a header.
                    multiCutAdatper.notifyItemInserted((multiCutAdatper.hasHeaderLayout() ? 1 : 0) + size);
                    // When the list has just gone from empty to one row, the whole list is
                    // refreshed as well.
                    if (multiCutAdatper.getData().size() == 1) {
                        multiCutAdatper.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                AppExtKt.showShortToastIfValid("最多只支持10条混剪");
                return;
            case 1:
                QCErCAct qcErCAct = (QCErCAct) this.owner;
                Intrinsics.checkNotNullParameter(qcErCAct, "this$0");
                // Order matters here: the load coroutine is cancelled if it exists, then FFmpeg is
                // stopped, and only then does the loading dialog close.
                Job job = qcErCAct.getLoadJob();
                if (job != null) {
                    job.cancel(null);
                }
                // Cancels every running FFmpegKit session.
                FFmpegKit.cancel();
                qcErCAct.getLoadingDialog().dismiss();
                return;
            case 2:
                RmViodeoTagAct rmViodeoTagAct = (RmViodeoTagAct) this.owner;
                // Only hides the soft keyboard for this activity. Nothing else changes.
                KeyboardUtils.hideSoftInput(rmViodeoTagAct);
                return;
            case 3:
                BaseActivity videoFullAct = (VideoFullAct) this.owner;
                // The daily warning is recorded as shown before the permission call, so the record
                // is stored whatever the outcome of that call.
                SPUtil.INSTANCE.putDalyShowWarnDialog();
                // Passes request code 0 and an explanation message to the base activity's
                // permission check.
                videoFullAct.checkAndRequestPermissions(0, "您当前使用的功能需要存储权限，目的是方便您选择文件后能正常的进行编辑和处理，若拒绝该权限将无法正常使用哦。");
                return;
            case 4:
                LoginPageConfig loginPageConfig = (LoginPageConfig) this.owner;
                Intrinsics.checkNotNullParameter(loginPageConfig, "this$0");
                Intent intent = new Intent(loginPageConfig.context, LoginAct.class);
                // Type 1 here, against type 2 in the primary dispatcher's login case. The login
                // page is closed after LoginAct is started.
                intent.putExtra("LOGIN_ACT_TYPE", 1);
                loginPageConfig.context.startActivity(intent);
                loginPageConfig.authHelper.quitLoginPage();
                return;
            case 5:
                dialog = (CutJTorTmDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            case 6:
                dialog = (HomeVipDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Starts VipAct from the dialog's context but leaves the dialog open.
                dialog.getContext().startActivity(new Intent(((HomeVipDialog) dialog).getContext(), VipAct.class));
                return;
            case 7:
                dialog = (OpenVipDialog) this.owner;
                dialog.dismiss();
                return;
            case 8:
                PayMethodDialog payMethodDialog = (PayMethodDialog) this.owner;
                Intrinsics.checkNotNullParameter(payMethodDialog, "this$0");
                // checkBoxWx is unchecked before checkBoxAli is checked. So if checkBoxAli is
                // uninitialized, the exception is raised after the first box has already changed.
                CompoundButton checkBoxWx = payMethodDialog.checkBoxWx;
                if (checkBoxWx != null) {
                    checkBoxWx.setChecked(false);
                    CompoundButton compoundButton = payMethodDialog.checkBoxAli;
                    if (compoundButton != null) {
                        compoundButton.setChecked(true);
                        return;
                    } else {
                        // A null check box raises Kotlin's uninitialized-property exception. The
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("checkBoxAli");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBoxWx");
                    throw null;
                }
            case 9:
                dialog = (PreDVideoDialog) this.owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            case 10:
                dialog = (ShearPlateDialog) this.owner;
                dialog.dismiss();
                return;
            case 11:
                SplashDialog splashDialog = (SplashDialog) this.owner;
                Intrinsics.checkNotNullParameter(splashDialog, "this$0");
                SplashDialog.SplashListener splashListener = splashDialog.splashListener;
                if (splashListener != null) {
                    // Agreeing notifies the listener and then dismisses the dialog, whereas the
                    // refuse case in the primary dispatcher only notifies.
                    splashListener.onAgree();
                }
                splashDialog.dismiss();
                return;
            case 12:
                dialog = (TeachRmSyDialog) this.owner;
                dialog.dismiss();
                return;
            case 13:
                TextDialog textDialog = (TextDialog) this.owner;
                Intrinsics.checkNotNullParameter(textDialog, "this$0");
                TextDialog.TextDialogListener textDialogListener = textDialog.textDialogListener;
                if (textDialogListener != null) {
                    // onConfirm runs before dismiss. The matching cancel action is case 9 of the
                    // primary dispatcher.
                    textDialogListener.onConfirm();
                }
                textDialog.dismiss();
                return;
            case 14:
                dialog = (WarnOfSaveDialog) this.owner;
                Intent intent2 = new Intent(((WarnOfSaveDialog) dialog).getContext(), WebUrlAct.class);
                // Opens a different page and title from case 15, and leaves the dialog open.
                intent2.putExtra("WEB_URL", "https://docs.example/file/agreement/%E4%B8%93%E9%A1%B9%E6%9D%A1%E6%AC%BE.html");
                intent2.putExtra("TITLE_TEXT", "短视频处理服务专项条款");
                ((WarnOfSaveDialog) dialog).getContext().startActivity(intent2);
                return;
            case 15:
                WarnOfMD5Text warnOfMD5Text = (WarnOfMD5Text) this.owner;
                // Uses the same URL and title as the primary dispatcher's default case, but for a
                // WarnOfMD5Text owner.
                Intent intent3 = new Intent(warnOfMD5Text.getContext(), WebUrlAct.class);
                intent3.putExtra("WEB_URL", "https://docs.example/file/agreement/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html");
                intent3.putExtra("TITLE_TEXT", "用户协议");
                warnOfMD5Text.getContext().startActivity(intent3);
                return;
            case 16:
                // The owner is cast only to View, so any view can serve as owner. It opens the
                // same page and title as case 14.
                View warnOfSaveText = (View) this.owner;
                Intent intent4 = new Intent(warnOfSaveText.getContext(), WebUrlAct.class);
                intent4.putExtra("WEB_URL", "https://docs.example/file/agreement/%E4%B8%93%E9%A1%B9%E6%9D%A1%E6%AC%BE.html");
                intent4.putExtra("TITLE_TEXT", "短视频处理服务专项条款");
                warnOfSaveText.getContext().startActivity(intent4);
                return;
        }
    }
}
