/*
 * Serves as a CallbackToFutureAdapter resolver: when the adapter builds its future it calls
 * attachCompleter, which hands the completer to one of two static helpers chosen by kind and
 * returns that helper's result for the adapter to use as the future's tag.
 */
package androidx.camera.core.processing;

import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class a implements CallbackToFutureAdapter.Resolver {
    // Selects which resolver attachCompleter() delegates to.
    public final int a;
    public final Object b;
    public final Object c;

    public a(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.b, (ShaderProvider) this.c, completer);
            // Any nonzero kind takes this branch, so the target must be a SettableSurface and the
            // argument a Size.
            default:
                return SettableSurface.f((SettableSurface) this.b, (Size) this.c, completer);
        }
    }
}
