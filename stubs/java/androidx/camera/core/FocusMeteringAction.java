// Stand-in for CameraX's FocusMeteringAction (androidx.camera:camera-core, not served); the simulated camera's
// focus does not lapse, so the auto-cancel duration is not kept.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    private final MeteringPoint point;

    private FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        /**
         * meteringMode is ignored in this stub; CameraX uses it to choose AF, AE or AWB regions.
         */
        public Builder(MeteringPoint point, int meteringMode) {
            this.point = point;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
