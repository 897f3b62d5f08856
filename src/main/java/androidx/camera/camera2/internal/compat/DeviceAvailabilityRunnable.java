/*
 * Runnable where kind 0 passes a CameraDevice to CameraDeviceCompat's wrapper a, and any other
 * kind passes a String to CameraManagerCompat's wrapper b.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class DeviceAvailabilityRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public DeviceAvailabilityRunnable(
        int kind,
        Object owner,
        Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        // Owner and value are untyped, so a kind that disagrees with their classes fails with
        // ClassCastException only when run.
        switch (kind) {
            case 0:
                CameraDeviceCompat.StateCallbackExecutorWrapper.a((CameraDeviceCompat.StateCallbackExecutorWrapper) owner,
                        (CameraDevice) value);
                break;
            default:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.b((CameraManagerCompat.AvailabilityCallbackExecutorWrapper) owner,
                        (String) value);
                break;
        }
    }
}
