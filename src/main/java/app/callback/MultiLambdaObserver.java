/*
 * Adapts a stored block to a LiveData Observer that is shared across several activities and
 * fragments. Each value that reaches onChanged goes to the block's invoke. Kind selects among
 * seven branches, cases 0 to 5 and a default, and all of them forward the value in the same way.
 */
package app.callback;

import androidx.lifecycle.Observer;

import com.quavibex.vadioutil.act.EditVideoAct;
import com.quavibex.vadioutil.act.MD5ChangeBothAct;
import com.quavibex.vadioutil.act.RmViodeoTagAct;
import com.quavibex.vadioutil.act.SuiyinCameraAct;
import com.quavibex.vadioutil.base.BaseVMActivity;
import com.quavibex.vadioutil.base.BaseVMFragment;
import com.quavibex.vadioutil.frm.RmViodeoUrlFM;

public final class MultiLambdaObserver implements Observer {

    // Selects which owner's observer body runs
    public final int  kind;
    /**
     * Receives every observed value as it arrives, with no filtering or change.
     */
    public final s4.l block;

    public MultiLambdaObserver(s4.l block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void onChanged(Object t) {
        // The branches differ only in the constant each reads into a local. Any kind above 5, or
        // below 0, uses the default branch.
        switch (kind) {
            case 0: {
                s4.l callback = block;
                int i = EditVideoAct.FIRST_TASK_INDEX;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
            case 1: {
                s4.l callback = block;
                int i = MD5ChangeBothAct.DEFAULT_FLAG;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
            case 2: {
                s4.l callback = block;
                int i = RmViodeoTagAct.DEFAULT_VALUE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
            case 3: {
                s4.l callback = block;
                int i = SuiyinCameraAct.INITIAL_MODE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
            case 4: {
                s4.l callback = block;
                int i = BaseVMActivity.DEFAULT_CODE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
            case 5: {
                s4.l callback = block;
                int i = BaseVMFragment.DEFAULT_CODE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }

            // Taken for kind 6 and for every other value with no case of its own.
            default: {
                s4.l callback = block;
                int i = RmViodeoUrlFM.DEFAULT_CODE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
        }
    }
}
