/*
 * Defers one of two preload calls as a Runnable. Case 0 passes a MediaPeriod to a
 * PreloadMediaPeriodCallback, and any other case passes a Timeline to a PreloadMediaSource.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaPeriod;

public final class f_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public void run() {
        switch (this.a) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b((PreloadMediaSource.PreloadMediaPeriodCallback) this.b, (MediaPeriod) this.c);
                return;
            default:
                PreloadMediaSource.d((PreloadMediaSource) this.b, (Timeline) this.c);
                return;
        }
    }

    /**
     * Argument types are not checked until run casts them.
     */
    public f_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
