/*
 * Runnable that stores an owner, a session or device, and a kind, and on run hands the first two
 * to one static wrapper method chosen by kind.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class CallbackStateRunnable implements Runnable {
    public final Object owner;
    /**
     * Holds either a CameraCaptureSession or a CameraDevice, both AutoCloseable; the constructor's
     * session argument is stored here.
     */
    public final AutoCloseable device;
    public final int kind;

    public CallbackStateRunnable(
            Object owner,
            AutoCloseable session,
            int kind) {
        this.kind = kind;
        this.owner = owner;
        this.device = session;
    }

    @Override
    public void run() {
        // Kind 0 calls StateCallbackExecutorWrapper.d and 1 calls g, both with a session; any
        // other kind, such as 2, calls CameraDeviceCompat's wrapper b with a CameraDevice, so
        // owner and device must match the kind or the casts throw ClassCastException.
        switch (kind) {
            case 0:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.d((CameraCaptureSessionCompat.StateCallbackExecutorWrapper) owner,
                        (CameraCaptureSession) device);
                break;
            case 1:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.g((CameraCaptureSessionCompat.StateCallbackExecutorWrapper) owner,
                        (CameraCaptureSession) device);
                break;
            default:
                CameraDeviceCompat.StateCallbackExecutorWrapper.b((CameraDeviceCompat.StateCallbackExecutorWrapper) owner,
                        (CameraDevice) device);
        }
    }
}
