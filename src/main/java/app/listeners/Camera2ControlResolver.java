/*
 * Defers one of two Camera2CameraControl completer hookups until CallbackToFutureAdapter calls
 * attachCompleter. It calls e for case 0 and f for any other value.
 */
package app.listeners;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2ControlResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Camera2CameraControl control;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                // The returned object goes back to CallbackToFutureAdapter as is, and the
                // Completer is what later settles the future.
                return Camera2CameraControl.e(this.control, completer);
            default:
                return Camera2CameraControl.f(this.control, completer);
        }
    }

    public Camera2ControlResolver(Camera2CameraControl camera2CameraControl, int i) {
        this.kind = i;
        this.control = camera2CameraControl;
    }
}
