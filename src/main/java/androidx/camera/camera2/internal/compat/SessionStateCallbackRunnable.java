/*
 * Runnable that on run passes its wrapper and session to
 * CameraCaptureSessionCompat.StateCallbackExecutorWrapper.e when kind is 0, and to b for any other
 * kind.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionStateCallbackRunnable implements Runnable {
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final int kind;

    public SessionStateCallbackRunnable(
            CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper,
            CameraCaptureSession session,
            int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.session = session;
    }

    @Override
    public void run() {
        // Only 0 is tested, so kinds 1, 2 or negative values all end up calling b.
        switch (kind) {
            case 0:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.e(wrapper, session);
                break;
            default:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.b(wrapper, session);
        }
    }
}
