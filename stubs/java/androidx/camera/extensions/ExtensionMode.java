// Stand-in for CameraX's ExtensionMode (androidx.camera:camera-extensions, not served).
package androidx.camera.extensions;

public final class ExtensionMode {
    /**
     * Only NONE is defined here, while CameraX also defines BOKEH, HDR, NIGHT, FACE_RETOUCH and
     * AUTO.
     */
    public static final int NONE = 0;

    private ExtensionMode() {
    }
}
