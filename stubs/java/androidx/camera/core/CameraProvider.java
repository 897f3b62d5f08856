// Stand-in for CameraX's CameraProvider (androidx.camera:camera-core, not served).
package androidx.camera.core;

public interface CameraProvider {
}
