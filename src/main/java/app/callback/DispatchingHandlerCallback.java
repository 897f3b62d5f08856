/*
 * Works as a Handler.Callback that routes each message by kind. Kind 0 treats target as the splash
 * activity: it opens MainActivity and finishes the splash, whatever the message holds. Kind 1
 * passes the message to a BaseActivity, and any other kind passes it to a BaseFragment.
 */
package app.callback;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.quavibex.vadioutil.MainActivity;
import com.quavibex.vadioutil.act.SplashAct;
import com.quavibex.vadioutil.base.BaseActivity;
import com.quavibex.vadioutil.base.BaseFragment;

public final class DispatchingHandlerCallback implements Handler.Callback {

    /**
     * Cast to the type matching kind on every message; a mismatched pair fails with
     * ClassCastException.
     */
    public final Object        target;
    // Selects which owner's message handling runs
    public final int           kind;

    public DispatchingHandlerCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (kind) {
            case 0: {
                SplashAct activity = (SplashAct) target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                // Returning false lets the Handler also run its own handleMessage after this
                // callback, in every branch.
                return false;
            }
            case 1: {
                BaseActivity baseActivity = (BaseActivity) target;
                baseActivity.handleMessage(msg);
                return false;
            }

            default: {
                BaseFragment baseFragment = (BaseFragment) target;
                baseFragment.handleMessage(msg);
                return false;
            }
        }
    }
}
