/*
 * Runs one of eight deferred tasks, chosen by the kind given at construction, on the single stored
 * target. Kinds 0 to 6 each forward to a method on a camera, media or Room class, while any higher
 * kind treats the target as a focus-metering future and logs whether focusing succeeded.
 */
package androidx.camera.core.processing;

import android.util.Log;

import androidx.camera.core.FocusMeteringResult;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.InvalidationTracker;
import androidx.room.QueryInterceptorStatement;
import androidx.room.RoomTrackingLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

public final class b_2 implements Runnable {
    // Selects which task run() performs.
    public final int a_4;
    public final Object b;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public b_2(Object target, int kind) {
        this.a_4 = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a_4) {
            case 0:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.b);
                return;
            case 1:
                ((SettableSurface) this.b).decrementUseCount();
                return;
            case 2:
                CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) this.b);
                return;
            case 3:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.b);
                return;
            case 4:
                ((InvalidationTracker) this.b).onAutoCloseCallback$room_runtime_release();
                return;
            case 5:
                QueryInterceptorStatement.i((QueryInterceptorStatement) this.b);
                return;
            case 6:
                RoomTrackingLiveData.a((RoomTrackingLiveData) this.b);
                return;
            // Every kind above 6 reaches here, so the target must be a ListenableFuture whose
            // value is a FocusMeteringResult.
            default:
                {
                    // Logs the outcome of a focus-metering request.
                    Future future = (ListenableFuture) this.b;
                    try {
                        // get() blocks until the future completes; a failed or cancelled future,
                        // or an interrupted wait, throws and is handled by the catch below.
                        if (((FocusMeteringResult) future.get()).isFocusSuccessful()) {
                            // Success, failure and exception all log at error level under the same
                            // tag; only the message differs.
                            Log.e("CameraController", "聚焦成功");
                        } else {
                            Log.e("CameraController", "聚焦失败");
                        }
                    } catch (Exception e) {
                        // Builds the text from a prefix returned by a helper, with the exception's
                        // own message appended.
                        Log.e("CameraController",
                                android.support.v4.media.a.g("异常").append(e.getMessage()).toString());
                    }
                    return;
                }
        }
    }
}
