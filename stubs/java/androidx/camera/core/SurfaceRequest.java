// Stand-in for CameraX's SurfaceRequest (androidx.camera:camera-core, not served): instead of a Surface to fill, it
// hands out the simulated camera's frame, a generated gradient.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import androidx.core.graphics.ColorUtils;

public final class SurfaceRequest {
    /**
     * Fixed size here; in CameraX the request carries the resolution chosen for the bound camera.
     */
    static final Size RESOLUTION = new Size(720, 1280);

    SurfaceRequest() {
    }

    public Bitmap getFrame() {
        int w = RESOLUTION.getWidth(), h = RESOLUTION.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                pixels[y * w + x] = ColorUtils.blendARGB(0xFF4A90E2, 0xFF7ED321, (x / (float) w + y / (float) h) / 2);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
