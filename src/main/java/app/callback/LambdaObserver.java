/*
 * Adapts a stored block to a LiveData Observer, used by several activities. Each change is passed
 * to the block's invoke. All three branches chosen by kind forward the value the same way.
 */
package app.callback;

import androidx.lifecycle.Observer;

import com.quavibex.vadioutil.act.DocResultAct;
import com.quavibex.vadioutil.act.EditVideoAct;
import com.quavibex.vadioutil.base.BaseVMActivity;

public final class LambdaObserver implements Observer {

    // Selects which owner's observer body runs
    public final int  kind;
    /**
     * Called with every value this observer receives, unchanged.
     */
    public final s4.l block;

    public LambdaObserver(s4.l block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void onChanged(Object t) {
        // Kinds 0 and 1 and the default differ only in which constant they read into a local. The
        // forwarding step is identical.
        switch (kind) {
            case 0: {
                s4.l callback = block;
                int i = DocResultAct.zeroValue;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
            case 1: {
                s4.l callback = block;
                int i = EditVideoAct.FIRST_TASK_INDEX;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }

            default: {
                s4.l callback = block;
                int i = BaseVMActivity.DEFAULT_CODE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
        }
    }
}
