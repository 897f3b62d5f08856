/*
 * Handles taps on two lists in the video editor, chosen by kind. Kind 0 is the watermark list. It
 * requires a login, then either puts a fresh text watermark view into the container or opens the
 * file picker to choose an image watermark. Any other kind makes the mirror list single-select.
 * Both branches read the tapped item from an adapter on EditVideoAct and write their results back
 * to that activity.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.quavibex.vadioutil.App;
import com.quavibex.vadioutil.act.AllVIFileAct;
import com.quavibex.vadioutil.act.EditVideoAct;
import com.quavibex.vadioutil.beans.CheckImageBean;
import com.quavibex.vadioutil.beans.ShuiyinBean;
import com.quavibex.vadioutil.widget.ShuiyinView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class EditVideoItemClickListener implements OnItemClickListener {

    // Selects which list's click handling runs
    public final int          kind;
    public final EditVideoAct activity;

    public EditVideoItemClickListener(EditVideoAct activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adaptr, View view, int position) {
        switch (kind) {
            case 0: {
                EditVideoAct activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Users who are not logged in go to the login route, and their tap has no other
                // effect.
                if (!App.Companion.isLogin()) {
                    App.Companion.getInstance().routeLogin();
                    return;
                }
                // Only the ids "text" and "image" do anything. Any other id returns without a
                // change.
                String id = ((ShuiyinBean) activity.shuiyinAdapter.getItem(position)).getId();
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, "text")) {
                    // Marks task 3 as the selected editor task before the text watermark view is
                    // built.
                    activity.getSelfVM().selectedTask.set(3);
                    // Clearing the container first keeps only one watermark view in it at a time.
                    activity.getSelfVB().shuiyinContainer.removeAllViews();
                    ShuiyinView shuiyinView = new ShuiyinView(activity, 0, "");
                    // Stored on the activity so that later editing code and the listener below
                    // refer to this same view.
                    activity.shuiyinView = shuiyinView;
                    int left = activity.getSelfVB().shuiyinContainer.getLeft();
                    int top = activity.getSelfVB().shuiyinContainer.getTop();
                    int right = activity.getSelfVB().shuiyinContainer.getRight() - activity.getSelfVB().shuiyinContainer.getLeft();
                    // These are the container width and height, not its edges. For example, top 100
                    // and bottom 700 give 600.
                    int bottom = activity.getSelfVB().shuiyinContainer.getBottom() - activity.getSelfVB().shuiyinContainer.getTop();
                    shuiyinView.screenWidth = right;
                    shuiyinView.screenHeight = bottom;
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the
                    // view sizes itself to its content.
                    activity.getSelfVB().shuiyinContainer.addView(activity.shuiyinView, -2, -2);
                    ShuiyinView shuiyinView2 = activity.shuiyinView;
                    if (shuiyinView2 != null) {
                        shuiyinView2.setShuiyinListener(activity.shuiyinListener);
                        return;
                    }
                    return;
                }
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, "image")) {
                    // Opens the file picker with title type 0. Its result reaches the activity
                    // through the launcher under request code 102.
                    Intent putExtra = new Intent(activity, AllVIFileAct.class).putExtra("TITLE_TYPE", 0);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(this, AllVIFileAc\u2026                        )");
                    putExtra.putExtra("REQUEST_CODE", 102);
                    ActivityResultLauncher<Object> activityResultLauncher = activity.mIntentActivityResultLauncher;
                    if (activityResultLauncher != null) {
                        activityResultLauncher.launch(putExtra);
                        return;
                    } else {
                        // Fails if the launcher field was never assigned before the tap.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mIntentActivityResultLauncher");
                        throw null;
                    }
                }
                return;
            }

            default: {
                EditVideoAct activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Unchecks every item first, so exactly one mirror option stays checked after the
                // tap. The full refresh then redraws them all.
                for (CheckImageBean bean : activity.mirrorAdapter.getData()) {
                    bean.setChecked(false);
                }
                ((CheckImageBean) activity.mirrorAdapter.getItem(position)).setChecked(true);
                activity.mirrorAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
