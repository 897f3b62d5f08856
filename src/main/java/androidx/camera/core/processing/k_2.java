/*
 * Holds three untyped values that serve two callback roles, and the role in use decides how they
 * are cast. As a ListenerSet event it passes the event time, format and decoder-reuse evaluation,
 * with each listener, to a DefaultAnalyticsCollector helper. As a transformation-info listener it
 * passes a SurfaceOutput, two SettableSurfaces and each update to a SurfaceProcessorNode helper.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class k_2 implements SurfaceRequest.TransformationInfoListener, ListenerSet.Event {
    /**
     * No kind field records the role, so an instance built for one role throws ClassCastException
     * if it is invoked through the other.
     */
    public final Object a;
    public final Object b;
    public final Object c;

    public k_2(Object first, Object second, Object third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) this.a, (Format) this.b, (DecoderReuseEvaluation) this.c, (AnalyticsListener) obj);
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // Called with each TransformationInfo update from the SurfaceRequest; here a must be the
        // SurfaceOutput, and b and c the two SettableSurfaces, in that order.
        SurfaceProcessorNode.a((SurfaceOutput) this.a, (SettableSurface) this.b, (SettableSurface) this.c, transformationInfo);
    }
}
