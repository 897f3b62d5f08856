// Stand-in for CameraX's CameraInfo (androidx.camera:camera-core, not served): nothing of it is read.
package androidx.camera.core;

public interface CameraInfo {
}
