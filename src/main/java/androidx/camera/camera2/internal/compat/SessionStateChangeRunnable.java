/*
 * Runnable that on run passes its wrapper and session to
 * CameraCaptureSessionCompat.StateCallbackExecutorWrapper.c when kind is 0, and to f for any other
 * kind.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateChangeRunnable implements Runnable {
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final int kind;

    public SessionStateChangeRunnable(
            CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper,
            CameraCaptureSession session,
            int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.session = session;
    }

    @Override
    public void run() {
        // Only 0 is tested, so kinds 1, 2 or negative values all end up calling f.
        switch (kind) {
            case 0:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.c(wrapper, session);
                break;
            default:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.f(wrapper, session);
        }
    }
}
