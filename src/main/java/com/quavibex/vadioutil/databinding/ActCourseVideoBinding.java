/*
 * Declares the typed handle for the course video screen: seven views handed in by the generated
 * subclass, with no bindable variable and no observed fields, so it gives only direct access to
 * the views.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.widget.ExoVideoView;

public abstract class ActCourseVideoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * The parameters come in a different order from the field declarations, and the subclass must
     * pass them in the order listed here.
     */
    public ActCourseVideoBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView coverImage, ExoVideoView videoView, ImageView thumbImage, RecyclerView recyclerView, TextView titleText, TextView descriptionText) {
        // The 0 reserves no observed-field slots.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.videoView = videoView;
        this.thumbImage = thumbImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
