// Stand-in for CameraX's Recorder (androidx.camera:camera-video, not served): the type only.
package androidx.camera.video;

public final class Recorder {
    /**
     * Cannot be built here, while CameraX builds one with Recorder.Builder.
     */
    private Recorder() {
    }
}
