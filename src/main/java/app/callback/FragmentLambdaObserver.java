/*
 * Adapts a stored block to a LiveData Observer, passing every changed value straight to the
 * block's invoke. Kind picks one of two branches. Both take the same steps on the value, so the
 * observed behaviour does not depend on kind.
 */
package app.callback;

import androidx.lifecycle.Observer;

import com.quavibex.vadioutil.act.DocResultAct;
import com.quavibex.vadioutil.base.BaseVMFragment;

public final class FragmentLambdaObserver implements Observer {

    // Selects which owner's observer body runs
    public final int  kind;
    /**
     * Receives each value delivered to onChanged, unchanged and in the order of delivery.
     */
    public final s4.l block;

    public FragmentLambdaObserver(s4.l block, int kind) {
        this.kind    = kind;
        this.block   = block;
    }

    @Override
    public final void onChanged(Object t) {
        // Each branch reads a different constant into a local but forwards the value in the same
        // way.
        switch (kind) {
            case 0: {
                s4.l callback = block;
                int i = DocResultAct.zeroValue;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }

            default: {
                s4.l callback = block;
                int i = BaseVMFragment.DEFAULT_CODE;
                t4.i_2.f(callback, "$tmp0");
                callback.invoke(t);
                return;
            }
        }
    }
}
