/*
 * Declares the views and the view model slot for a video screen binding.
 * FmMingWordVideoBindingImpl fills the final fields from the inflated layout and implements
 * setViewModel.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.MganWordVideoVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

public abstract class FmMingWordVideoBinding extends ViewDataBinding {

    @NonNull
    public final ExoVideoView videoView;

    @NonNull
    public final Group group;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final View dividerView;

    /**
     * Read by the subclass's executeBindings on each pass. Null is accepted and leaves the bound
     * texts empty.
     */
    @Bindable
    public MganWordVideoVM mViewModel;

    public FmMingWordVideoBinding(Object _bindingComponent, View _root,
        ExoVideoView videoView, Group group, TextView titleView, TextView subtitleView,
        TextView durationView, View dividerView) {
        // 4 is the number of observable slots the subclass registers, ids 0 to 3.
        super(_bindingComponent, _root, 4);
        this.videoView = videoView;
        this.group = group;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable MganWordVideoVM viewModel);
}
