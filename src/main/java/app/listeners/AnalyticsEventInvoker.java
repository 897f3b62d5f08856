/*
 * Adapts a case number and two stored objects to two callback interfaces. As a
 * Config.OptionMatcher it forwards each option to CaptureRequestOptions.Builder. As a
 * ListenerSet.Event it forwards an event time, a payload and the receiving listener to a static
 * DefaultAnalyticsCollector method. The two roles read first and second as different types, so an
 * instance only works through the interface its constructor arguments were built for.
 */
package app.listeners;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

import java.util.List;

public final class AnalyticsEventInvoker implements Config.OptionMatcher, ListenerSet.Event {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public boolean onOptionMatched(Config.Option option) {
        // This ignores kind: first must be a CaptureRequestOptions.Builder and second a Config,
        // whatever case number was given.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // first is always cast to EventTime here, and the listener passed to invoke goes last. The
        // type expected in second depends on the case; for example, case 3 needs a
        // PlaybackParameters and calls U.
        switch (this.kind) {
            case 1:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.first, (AudioSink.AudioTrackConfig) this.second, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.first, (String) this.second, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.K((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.j((AnalyticsListener.EventTime) this.first, (Exception) this.second, (AnalyticsListener) obj);
                return;
            case 7:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) obj);
                return;
            // Case 0, any value above 7 and negative values end here, and second must then be a
            // VideoSize.
            default:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) obj);
                return;
        }
    }

    public AnalyticsEventInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }
}
