/*
 * Declares the binding for a layout with a video view, a group, three text views and a divider. It
 * holds those views as final fields and keeps the current LocalVideoWordExtractVM in a @Bindable
 * field that the subclass fills through setViewModel. The 2 passed to super reserves two
 * observable-field slots, which the subclass registers for selectVideoHint and resultHint.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.LocalVideoWordExtractVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

public abstract class FmLocalVideoWordExtractBinding extends ViewDataBinding {

    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final View divider;
    @Bindable
    public LocalVideoWordExtractVM mViewModel;

    public FmLocalVideoWordExtractBinding(Object _bindingComponent, View _root, ExoVideoView videoView
            , Group contentGroup, TextView primaryText, TextView secondaryText,
            TextView tertiaryText, View divider) {
        super(_bindingComponent, _root, 2);
        this.videoView = videoView;
        this.contentGroup = contentGroup;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable LocalVideoWordExtractVM viewModel);
}
