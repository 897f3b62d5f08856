/*
 * Runnable where kind 0 passes a CameraDevice to CameraDeviceCompat's wrapper d, and any other
 * kind passes a String to CameraManagerCompat's wrapper c.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class DeviceStateOrAvailabilityRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public DeviceStateOrAvailabilityRunnable(
        int kind,
        Object owner,
        Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        // Only 0 is tested; 1, 2 or a negative kind all take the default branch, which needs a
        // CameraManagerCompat wrapper and a String.
        switch (kind) {
            case 0:
                CameraDeviceCompat.StateCallbackExecutorWrapper.d((CameraDeviceCompat.StateCallbackExecutorWrapper) owner,
                        (CameraDevice) value);
                break;
            default:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.c((CameraManagerCompat.AvailabilityCallbackExecutorWrapper) owner,
                        (String) value);
                break;
        }
    }
}
