/*
 * One class acts as four callback types, and each callback forwards its call, together with the
 * stored target and argument, to a static helper. As a future resolver it always delegates to
 * InternalImageProcessor and ignores the kind. As a track-info factory, kind 7 and all other kinds
 * choose between two DefaultTrackSelector helpers. As a per-listener event, kinds 1, 2, 3 and 5
 * and a default branch choose among five DefaultAnalyticsCollector helpers. The iteration-finished
 * event always goes to a single collector helper along with the player.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class f_2 implements CallbackToFutureAdapter.Resolver, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory {
    // Selects which callback the implemented methods forward to.
    public final int a;
    public final Object b;
    public final Object c;

    public f_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The processor is in b and the request in c, but the helper takes the request first.
        InternalImageProcessor processor = (InternalImageProcessor) this.b;
        return InternalImageProcessor.b((ImageProcessor.Request) this.c, processor, completer);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Only kind 7 passes an int array as the second value; every other kind must store a
        // String in c, or the cast throws.
        switch (this.a) {
            case 7:
                return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.b, (int[]) this.c, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) this.b, (String) this.c, i, trackGroup, iArr);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // ListenerSet calls this once for each registered listener and passes that listener as
        // obj, while the event time in b and the payload in c stay the same.
        switch (this.a) {
            case 1:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.b, (Exception) this.c, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) this.b, (String) this.c, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.k((AnalyticsListener.EventTime) this.b, (Tracks) this.c, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.p0((AnalyticsListener.EventTime) this.b, (AudioSink.AudioTrackConfig) this.c, (AnalyticsListener) obj);
                return;
            // Kind 0, kind 4 and any other unlisted kind arrive here and need AudioAttributes in
            // c.
            default:
                DefaultAnalyticsCollector.i0((AnalyticsListener.EventTime) this.b, (AudioAttributes) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        // Ignores the kind and requires the collector in b and the player in c; flagSet carries
        // the event flags that ListenerSet gathered for this listener.
        DefaultAnalyticsCollector.Y((DefaultAnalyticsCollector) this.b, (Player) this.c, (AnalyticsListener) obj, flagSet);
    }
}
