// Stand-in for CameraX's CameraControl (androidx.camera:camera-core, not served).
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Only the two focus calls exist here; CameraX's CameraControl also has torch, zoom and exposure
 * calls.
 */
public interface CameraControl {
    ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action);

    ListenableFuture<Void> cancelFocusAndMetering();
}
