// Stand-in for CameraX's Preview (androidx.camera:camera-core, not served): once bound, its surface provider gets
// the simulated camera's frame.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /**
     * No main-thread check here; CameraX requires this call on the main thread.
     */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && getCamera() != null) surfaceProvider.onSurfaceRequested(new SurfaceRequest());
    }

    @Override
    public void bindToCamera(Camera camera) {
        super.bindToCamera(camera);
        if (surfaceProvider != null && camera != null) surfaceProvider.onSurfaceRequested(new SurfaceRequest());
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
