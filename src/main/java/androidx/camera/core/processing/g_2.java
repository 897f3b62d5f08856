package androidx.camera.core.processing;

/**
 * Runnable that calls one of two static helpers on its stored target: kind 0 expects a
 * SettableSurface, and any other kind expects a SurfaceProcessorNode.
 */
public final class g_2 implements Runnable {
    // Selects which cleanup run() performs.
    public final int a;
    public final Object b;

    public g_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SettableSurface.c((SettableSurface) this.b);
                return;
            default:
                SurfaceProcessorNode.b((SurfaceProcessorNode) this.b);
                return;
        }
    }
}
