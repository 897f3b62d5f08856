/*
 * Packs a PreloadMediaSource and a case number into a Runnable, deferring one of two static
 * PreloadMediaSource calls until run.
 */
package androidx.media3.exoplayer.source.preload;

public final class d implements Runnable {
    public final int a;
    public final PreloadMediaSource b;

    @Override // java.lang.Runnable
    public void run() {
        // a selects which PreloadMediaSource callback runs
        switch (this.a) {
            case 0:
                PreloadMediaSource.b(this.b);
                return;
            // Every value except 0, negatives included, takes this branch.
            default:
                PreloadMediaSource.e(this.b);
                return;
        }
    }

    public d(PreloadMediaSource preloadMediaSource, int i) {
        this.a = i;
        this.b = preloadMediaSource;
    }
}
