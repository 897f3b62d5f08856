/*
 * Handles list taps for three screens, chosen by kind. Kind 0 handles the editor's function list.
 * It maps each function id to a selected task, toggles mute, or starts a reverse. Kind 1 flips the
 * selection of one item on the QCErCAct extra list. Any other kind handles the course list on
 * CourseFM. Users who are not logged in are sent to login. VIP users and owners of the course open
 * the video screen with the course as JSON. Everyone else gets the payment dialog for that course.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.quavibex.vadioutil.App;
import com.quavibex.vadioutil.act.CourseVideoAct;
import com.quavibex.vadioutil.act.EditVideoAct;
import com.quavibex.vadioutil.act.QCErCAct;
import com.quavibex.vadioutil.beans.CourseCard;
import com.quavibex.vadioutil.beans.EditVideoFuncsBean;
import com.quavibex.vadioutil.beans.LoginResponBean;
import com.quavibex.vadioutil.dialog.LoadingProgressDialog;
import com.quavibex.vadioutil.dialog.PayMethodDialog;
import com.quavibex.vadioutil.ext.AppExtKt;
import com.quavibex.vadioutil.frm.CourseFM;
import com.quavibex.vadioutil.vm.EditVideoActVM;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Iterator;

public final class ItemClickDispatcher implements OnItemClickListener {

    // Selects which owner's click handling runs
    public final int    kind;
    /**
     * Cast to EditVideoAct, QCErCAct or CourseFM according to kind. A wrong pairing fails with
     * ClassCastException on the first tap.
     */
    public final Object owner;

    public ItemClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adaptr, View view, int position) {
        switch (kind) {
            case 0: {
                EditVideoAct activity = (EditVideoAct) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                switch (((EditVideoFuncsBean) activity.funcsAdapter.getItem(position)).getId()) {
                    case "mirror": {
                        // Each plain function only sets a selected-task number: mirror 6, press 5,
                        // speed 8, shuiyin 2. Unknown ids do nothing.
                        activity.getSelfVM().selectedTask.set(6);
                        return;
                    }
                    // Toggles mute and redraws only that row. The task parameter is put when the
                    // new state is muted and taken off when it is not.
                    case "mute": {
                        ((EditVideoFuncsBean) activity.funcsAdapter.getItem(position)).setMute(!((EditVideoFuncsBean) activity.funcsAdapter.getItem(position)).getMute());
                        activity.funcsAdapter.notifyItemChanged(position);
                        if (((EditVideoFuncsBean) activity.funcsAdapter.getItem(position)).getMute()) {
                            // The stored parameter is always true here, because this branch runs
                            // only when mute was just turned on.
                            activity.putTaskParam(EditVideoActVM.TaskType.TASK_MUTE, ((EditVideoFuncsBean) activity.funcsAdapter.getItem(position)).getMute());
                            return;
                        }
                        activity.getSelfVM().taskMap.remove(EditVideoActVM.TaskType.TASK_MUTE);
                        return;
                    }
                    case "press": {
                        activity.getSelfVM().selectedTask.set(5);
                        return;
                    }
                    case "speed": {
                        activity.getSelfVM().selectedTask.set(8);
                        return;
                    }
                    // If the view model's isReversing flag is already set, doTask runs on the current
                    // output path. Otherwise reverse is refused for videos over 30000 ms or when
                    // other tasks are queued. Only with an empty taskMap does it set isReversing, show
                    // progress and post message 204.
                    case "reverse": {
                        if (activity.getSelfVM().isReversing) {
                            activity.doTask(activity.getSelfVM().outputPath);
                            return;
                        } else if (activity.getSelfVB().egVideoView2.getMaxDuration() > 30000) {
                            AppExtKt.showLongToastIfValid("\u89c6\u9891\u5012\u653e\u6700\u5927\u4ec5\u652f\u630130\u79d2\u5185\u89c6\u9891");
                            return;
                        } else if (activity.getSelfVM().taskMap.isEmpty()) {
                            activity.getSelfVM().isReversing = true;
                            LoadingProgressDialog loadingProgressDialog = activity.progressDialog;
                            if (loadingProgressDialog != null) {
                                loadingProgressDialog.showWithMessage("\u89c6\u9891\u5012\u653e\u5904\u7406\u4e2d");
                                // The message is sent only after the dialog is shown. A
                                // progressDialog that was never assigned throws before either step
                                // happens.
                                activity.getHandlerBase().sendEmptyMessage(204);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                throw null;
                            }
                        } else {
                            AppExtKt.showShortToastIfValid("\u8bf7\u5148\u8fdb\u884c\u89c6\u9891\u5012\u653e\u518d\u8fdb\u884c\u5176\u4ed6\u64cd\u4f5c");
                            return;
                        }
                    }
                    case "shuiyin": {
                        activity.getSelfVM().selectedTask.set(2);
                        return;
                    }
                    default:
                        return;
                }
            }
            case 1: {
                QCErCAct activity = (QCErCAct) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // Flips only the tapped item's select flag. notifyItemChanged then redraws that
                // one row and leaves the other selections as they are.
                activity.getExtraAdapter().getData().get(position).setSelect(!activity.getExtraAdapter().getData().get(position).getSelect());
                activity.getExtraAdapter().notifyItemChanged(position);
                return;
            }

            default: {
                CourseFM fragment = (CourseFM) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                if (App.Companion.isLogin()) {
                    CourseCard item = (CourseCard) fragment.getCourseItemAdapter().getItem(position);
                    // VIP users skip the ownership check and open the course directly.
                    if (App.Companion.isVip()) {
                        // The whole course card is sent to CourseVideoAct as a JSON string under
                        // JSON_OF_COURSE_ITEM.
                        String json = GsonUtils.toJson(item);
                        fragment.startActivity(new Intent(fragment.getContext(), CourseVideoAct.class).putExtra("JSON_OF_COURSE_ITEM", json));
                        return;
                    }
                    LoginResponBean loginResponse = App.Companion.getLoginResponse();
                    Iterable courseLists;
                    String str;
                    // Look for the course among the ones the user already owns
                    if (loginResponse != null && (courseLists = loginResponse.getCourseLists()) != null) {
                        // Linear search that stops at the first entry equal to the course id. Each
                        // entry is cast to String. Example: list ["a","b"] with item id "b" gives
                        // str "b", and the course opens. With id "c" the loop runs out and str is
                        // null.
                        Iterator it = courseLists.iterator();
                        Object courseId;
                        do {
                            if (!it.hasNext()) {
                                courseId = null;
                                break;
                            }
                            courseId = it.next();
                        } while (!kotlin.jvm.internal.Intrinsics.areEqual((String) courseId, item.getId()));
                        str = (String) courseId;
                    } else {
                        str = null;
                    }
                    // Both a null result and an empty string count as not owned, so the payment
                    // dialog opens.
                    if (TextUtils.isEmpty(str)) {
                        PayMethodDialog payMethodDialog = fragment.payMethodDialog;
                        if (payMethodDialog != null) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "course");
                            // The dialog needs its course set before show so it can offer payment
                            // for the course that was tapped.
                            payMethodDialog.courseCard = item;
                            payMethodDialog.show();
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("payMethodDialog");
                        throw null;
                    }
                    String json2 = GsonUtils.toJson(item);
                    fragment.startActivity(new Intent(fragment.getContext(), CourseVideoAct.class).putExtra("JSON_OF_COURSE_ITEM", json2));
                    return;
                }
                // Without a login, the tap only routes to the login screen.
                App.Companion.getInstance().routeLogin();
                return;
            }
        }
    }
}
