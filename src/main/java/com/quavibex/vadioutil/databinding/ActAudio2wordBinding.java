/*
 * Declares the typed handle for the audio-to-text screen: four views passed in by the generated
 * subclass, plus the bindable Audio2WordActVM whose setter the subclass supplies.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.Audio2WordActVM;
import com.quavibex.vadioutil.widget.ExoAudioView;

public abstract class ActAudio2wordBinding extends ViewDataBinding {

    @NonNull
    public final ExoAudioView audioView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView statusView;

    @Bindable
    public Audio2WordActVM mVm;

    public ActAudio2wordBinding(Object _bindingComponent, View _root, ExoAudioView audioView, TextView titleView, TextView durationView, TextView statusView) {
        // Reserves two observed-field slots, which the subclass uses for the model's sourceText
        // and loading fields.
        super(_bindingComponent, _root, 2);
        this.audioView = audioView;
        this.titleView = titleView;
        this.durationView = durationView;
        this.statusView = statusView;
    }

    public abstract void setVm(@Nullable Audio2WordActVM vm);
}
