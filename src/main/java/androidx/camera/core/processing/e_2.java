/*
 * Carries three stored objects into a deferred task and, when run, casts them for one of six calls
 * picked by the kind given at construction. Kind 0 hands an image-processing request and its
 * future completer to an InternalImageProcessor helper. Kinds 1 to 3 feed recorder, video-capture
 * and offline-license helpers. Kind 4 and every higher kind both go to QueryInterceptorDatabase,
 * differing only in whether they pass a SQL string with bind arguments or a query object with a
 * program.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e_2 implements Runnable {
    // Selects which task run() performs.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The target comes before the kind, unlike the field order; argument and extra fill the second
     * and third slots that each case casts.
     */
    public e_2(Object target, int kind, Object argument, Object extra) {
        this.a = kind;
        this.b = target;
        this.c = argument;
        this.d = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                {
                    InternalImageProcessor processor = (InternalImageProcessor) this.b;
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.c;
                    // The request stored in d is passed ahead of the processor, which reverses the
                    // field order.
                    InternalImageProcessor.a((ImageProcessor.Request) this.d, processor, completer);
                    return;
                }
            case 1:
                Recorder.m((Recorder) this.b, (SurfaceRequest) this.c, (Timebase) this.d);
                return;
            case 2:
                VideoCapture.b((AtomicBoolean) this.b, (SessionConfig.Builder) this.c, (CameraCaptureCallback) this.d);
                return;
            case 3:
                {
                    OfflineLicenseHelper helper = (OfflineLicenseHelper) this.b;
                    SettableFuture future = (SettableFuture) this.c;
                    // The DRM session from d is passed ahead of the future from c.
                    OfflineLicenseHelper.a(helper, (DrmSession) this.d, future);
                    return;
                }
            case 4:
                // Kind 4 needs a SQL string in c and an Object array of bind values in d.
                QueryInterceptorDatabase.i((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            // Any kind above 4 needs a SupportSQLiteQuery in c and a QueryInterceptorProgram in d.
            default:
                QueryInterceptorDatabase.b((QueryInterceptorDatabase) this.b, (SupportSQLiteQuery) this.c, (QueryInterceptorProgram) this.d);
                return;
        }
    }
}
