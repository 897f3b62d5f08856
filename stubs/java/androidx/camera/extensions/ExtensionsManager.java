// Stand-in for CameraX's ExtensionsManager (androidx.camera:camera-extensions, not served): the simulated camera has
// no vendor extensions, so only ExtensionMode.NONE is available.
package androidx.camera.extensions;

import android.content.Context;
import androidx.camera.core.CameraProvider;
import androidx.camera.core.CameraSelector;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ExtensionsManager {
    private static final ExtensionsManager INSTANCE = new ExtensionsManager();

    private ExtensionsManager() {
    }

    public static ListenableFuture<ExtensionsManager> getInstanceAsync(Context context, CameraProvider cameraProvider) {
        // Ignores both arguments and is already complete, while CameraX's future completes only
        // after the extensions are initialized.
        return Futures.immediateFuture(INSTANCE);
    }

    public boolean isExtensionAvailable(CameraSelector baseCameraSelector, int mode) {
        return mode == ExtensionMode.NONE;
    }

    public CameraSelector getExtensionEnabledCameraSelector(CameraSelector baseCameraSelector, int mode) {
        if (!isExtensionAvailable(baseCameraSelector, mode))
            throw new IllegalArgumentException("No camera supports extension mode " + mode);
        return baseCameraSelector;
    }
}
