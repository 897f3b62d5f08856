// Stand-in for CameraX's MeteringPoint (androidx.camera:camera-core, not served): a point in 0..1 preview coordinates.
package androidx.camera.core;

public class MeteringPoint {
    private final float x, y;

    /**
     * No size is kept; CameraX's points also carry a size for the metering area.
     */
    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
