/*
 * Runnable that stores a wrapper, session, request and outcome, and on run passes them to one of
 * two static CaptureCallbackExecutorWrapper methods picked by type.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureCallbackRunnable implements Runnable {
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Holds a CaptureResult or a CaptureFailure as Object, so one field serves both; its class
     * must agree with type or the cast in run throws.
     */
    public final Object result;
    public final int type;

    public CaptureCallbackRunnable(
            CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper,
            CameraCaptureSession session,
            CaptureRequest request,
            Object result,
            int type) {
        this.type = type;
        this.wrapper = wrapper;
        this.session = session;
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        // Type 0 treats result as a CaptureResult and calls b; every other type, for example 1,
        // treats it as a CaptureFailure and calls g.
        switch (type) {
            case 0:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.b(wrapper, session, request, (CaptureResult) result);
                break;
            default:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.g(wrapper, session, request, (CaptureFailure) result);
        }
    }
}
