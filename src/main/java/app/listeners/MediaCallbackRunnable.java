/*
 * Defers one of nine static callbacks from CameraX, core and Media3 code as a Runnable that can be
 * handed to an executor or handler. kind picks the target, and first and second are its two
 * arguments. They are cast only when run executes, so a mismatched pair fails there with
 * ClassCastException rather than at construction.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.ui.PlayerView;

import com.google.common.util.concurrent.ListenableFuture;

public final class MediaCallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.first, (CallbackToFutureAdapter.Completer) this.second);
                return;
            case 1:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.first, (SurfaceRequest) this.second);
                return;
            case 2:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.first, (Typeface) this.second);
                return;
            case 3:
                SimpleBasePlayer.d0((SimpleBasePlayer) this.first, (ListenableFuture) this.second);
                return;
            case 4:
                AudioRendererEventListener.EventDispatcher.l((AudioRendererEventListener.EventDispatcher) this.first, (Exception) this.second);
                return;
            // Cases 5 and 7 both carry DecoderCounters, but 5 goes to the audio dispatcher and 7
            // to the video one, so swapping the numbers sends the counters to the other
            // dispatcher.
            case 5:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.first, (DecoderCounters) this.second);
                return;
            // In this case first is an AudioSink.Listener, not a DefaultAudioSink, even though the
            // static method belongs to DefaultAudioSink.
            case 6:
                DefaultAudioSink.c((AudioSink.Listener) this.first, (AudioSink.AudioTrackConfig) this.second);
                return;
            case 7:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.first, (DecoderCounters) this.second);
                return;
            // Case 8 and every other unlisted value land here.
            default:
                PlayerView.a((PlayerView) this.first, (Bitmap) this.second);
                return;
        }
    }

    /**
     * The argument order is case, then first, then second, unlike ListenerAdapterDispatcher's
     * object-then-case constructor.
     */
    public MediaCallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
