/*
 * Defers one of two calls as a Runnable. Case 0 hands a MediaPeriod to a
 * PreloadMediaPeriodCallback, and any other case hands a MediaSource to a BasePreloadManager.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    @Override // java.lang.Runnable
    public void run() {
        switch (this.a) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.a((PreloadMediaSource.PreloadMediaPeriodCallback) this.b, (MediaPeriod) this.c);
                return;
            // Here b must be a BasePreloadManager and c a MediaSource, or the casts throw.
            default:
                BasePreloadManager.a((BasePreloadManager) this.b, (MediaSource) this.c);
                return;
        }
    }

    public g_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
