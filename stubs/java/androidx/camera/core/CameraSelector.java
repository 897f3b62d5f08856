// Stand-in for CameraX's CameraSelector (androidx.camera:camera-core, not served): the simulated camera is a back camera.
package androidx.camera.core;

public final class CameraSelector {
    /**
     * This selector filters nothing, unlike CameraX's DEFAULT_BACK_CAMERA, which requires a
     * back-facing lens.
     */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
