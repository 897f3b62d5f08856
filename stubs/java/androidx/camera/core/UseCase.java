// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served): the base of Preview/ImageCapture/VideoCapture.
package androidx.camera.core;

public abstract class UseCase {
    private Camera camera;

    /** The camera this use case is bound to, or null. */
    Camera getCamera() {
        return camera;
    }

    /** Called by ProcessCameraProvider on bind (camera) and unbind (null). */
    public void bindToCamera(Camera camera) {
        this.camera = camera;
    }
}
