// Stand-in for CameraX's DisplayOrientedMeteringPointFactory (androidx.camera:camera-core, not served): maps view
// coordinates to 0..1 points of the simulated camera, which has the display's orientation.
package androidx.camera.core;

import android.view.Display;

public final class DisplayOrientedMeteringPointFactory {
    private final float width, height;

    /**
     * display and cameraInfo are ignored here; CameraX adjusts points for display rotation and
     * sensor orientation.
     */
    public DisplayOrientedMeteringPointFactory(Display display, CameraInfo cameraInfo, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(x / width, y / height);
    }
}
