/*
 * Declares the typed view fields and the model field for a layout bound to a Video2AudioActVM, and
 * leaves the binding logic to a subclass. The 1 passed to the parent reserves one observable slot,
 * which the subclass uses for the model's isConverting field.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.Video2AudioActVM;

public abstract class ActVideo2audioBinding extends ViewDataBinding {
    @Bindable
    public Video2AudioActVM mVm;
    @NonNull
    public final com.quavibex.vadioutil.widget.ExoAudioView audioView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    public ActVideo2audioBinding(Object _bindingComponent, View _root
        , com.quavibex.vadioutil.widget.ExoAudioView audioView, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView subtitleText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, 1);
        this.audioView = audioView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    /**
     * Implementations store the model, which may be null, and schedule a rebind.
     */
    public abstract void setVm(@Nullable com.quavibex.vadioutil.vm.Video2AudioActVM vm);
}
