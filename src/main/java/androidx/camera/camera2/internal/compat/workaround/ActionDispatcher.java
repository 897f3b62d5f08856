/*
 * Forwards UI callbacks to one owner object, casting it to the type each callback needs: a color
 * choice goes to an EditVideoAct, item child clicks to a MultiCutAct, activity results to a
 * BaseFragment. An instance therefore works only for callbacks its owner's class supports; others
 * throw ClassCastException.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.extractor.text.CuesWithTiming;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.act.EditVideoAct;
import com.quavibex.vadioutil.act.MultiCutAct;
import com.quavibex.vadioutil.base.BaseFragment;
import com.quavibex.vadioutil.dialog.CutJTorTmDialog;
import com.quavibex.vadioutil.dialog.SplitByUrlDialog;
import com.quavibex.vadioutil.dialog.TextDialog;
import com.quavibex.vadioutil.widget.ShuiyinView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.common.collect.ImmutableList;

/**
 * Dispatches callbacks to the operations of the wrapped owner object.
 */
public final class ActionDispatcher implements OnItemChildClickListener, ActivityResultCallback {
    /**
     * Untyped so one dispatcher serves several owner types; each method casts it on entry.
     */
    public final Object owner;

    public ActionDispatcher(Object owner) {
        this.owner = owner;
    }

    /**
     * Applies the chosen color to the owner's shuiyinView, doing nothing while that view is null.
     */
    public final void onColorSelected(int selectedColor) {

        EditVideoAct owner = (EditVideoAct) this.owner;
        ShuiyinView playerView = owner.shuiyinView;
        if (playerView != null) {
            playerView.setColor(selectedColor);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MultiCutAct owner = (MultiCutAct) this.owner;

        // Each listed child id triggers one action for the clicked row; any other id returns
        // without effect.
        switch (view.getId()) {
            case R.id.flDeleteSc:
                // Asks for confirmation first; the listener receives the owner and the clicked
                // position.
                TextDialog textDialog = new TextDialog(owner);
                textDialog.showWithListener("\u786e\u8ba4\u662f\u5426\u5220\u9664\u8fd9\u6761\u7d20\u6750\uff1f",
                        new MultiCutAct.ResortConfirmListener(owner, position));
                break;
            case R.id.rvPrevExpert:
                owner.buildMergeTasks(position);
                break;
            case R.id.vImportLocal:
                // Stores the row position on the view model's current task before showing the
                // dialog; the URL branch below does the same.
                owner.getSelfVM().getCurTask()
                        .setPosition(position);
                owner.getCutTypeDialog().show();
                break;
            case R.id.vImportUrl:
                owner.getSelfVM().getCurTask()
                        .setPosition(position);
                owner.getSpiltByUrlDialog().show();
                break;

            default:
                return;
        }
    }

    @Override
    public final void onActivityResult(Object activityResultObj) {

        BaseFragment owner = (BaseFragment) this.owner;
        // The result is cast to an Intent that carries both codes as extras.
        Intent data = (Intent) activityResultObj;
        int requestCode = -1;
        int resultCode;
        // Missing extras and a null Intent both yield -1: an Intent with REQUEST_CODE 7 and no
        // RESULT_CODE gives (7, -1), while null gives (-1, -1) and passes null data on.
        if (data != null) {
            requestCode = data.getIntExtra("REQUEST_CODE", -1);
            resultCode = data.getIntExtra("RESULT_CODE", -1);
        } else {
            resultCode = -1;
        }

        owner.handleActivityResult(requestCode, resultCode, data);
    }
}
