/*
 * Exposes a masked-video screen's ExoVideoView player, its FrameLayout container, the MaskedView
 * and a title TextView as typed final fields. It declares no variables.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.widget.ExoVideoView;
import com.quavibex.vadioutil.widget.MaskedView;

public abstract class ActRmMaskedVideoBinding extends ViewDataBinding {

    @NonNull
    public final ExoVideoView videoPlayer;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final MaskedView maskedView;
    @NonNull
    public final TextView titleText;

    public ActRmMaskedVideoBinding(Object _bindingComponent, View _root, ExoVideoView videoPlayer
        , FrameLayout frameContainer, MaskedView maskedView, TextView titleText) {
        // 0 is the number of observable field slots; no model fields are watched.
        super(_bindingComponent, _root, 0);
        this.videoPlayer = videoPlayer;
        this.frameContainer = frameContainer;
        this.maskedView = maskedView;
        this.titleText = titleText;
    }

}
