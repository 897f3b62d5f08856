/*
 * Packages a deferred call as a Runnable: kind 0 passes a SurfaceOutputImpl and an AtomicReference
 * to its static helper, and any other kind passes a SurfaceProcessorWithExecutor and a
 * SurfaceRequest to its own helper.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class j implements Runnable {
    // Selects which call run() makes.
    public final int a;
    public final Object b;
    public final Object c;

    public j(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                SurfaceOutputImpl.a((SurfaceOutputImpl) this.b, (AtomicReference) this.c);
                return;
            // Any nonzero kind takes this path, so the argument must be a SurfaceRequest.
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.b, (SurfaceRequest) this.c);
                return;
        }
    }
}
