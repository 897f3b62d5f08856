// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served): binds use cases to one
// simulated back camera, whose focus succeeds for any point inside the preview.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraProvider;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.LinkedHashSet;
import java.util.Set;

public final class ProcessCameraProvider implements CameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final Set<UseCase> bound = new LinkedHashSet<>();
    private final CameraInfo info = new CameraInfo() {
    };
    private final CameraControl control = new CameraControl() {
        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            MeteringPoint p = action.getMeteringPoint();
            if (p.getX() < 0 || p.getX() > 1 || p.getY() < 0 || p.getY() > 1)
                return Futures.immediateFailedFuture(new IllegalArgumentException("MeteringPoint outside the camera's view"));
            // Always reports focus as successful at once, while on a device the result depends on
            // the camera.
            return Futures.immediateFuture(FocusMeteringResult.create(true));
        }

        @Override
        public ListenableFuture<Void> cancelFocusAndMetering() {
            return Futures.immediateFuture(null);
        }
    };
    private final Camera camera = new Camera() {
        @Override
        public CameraControl getCameraControl() {
            return control;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return info;
        }
    };

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Ignores the context and is already complete, while CameraX completes it only after
        // initializing the camera.
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            // The lifecycle owner and the selector are ignored, while CameraX picks a camera by
            // the selector and throws when none matches.
            if (useCase != null && bound.add(useCase)) useCase.bindToCamera(camera);
        }
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.bindToCamera(null);
        bound.clear();
    }
}
