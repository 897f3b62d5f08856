/*
 * Keeps the title, cover image, RecyclerView and count views of a video list layout as final
 * fields. There are no variables, and the 0 passed to the superclass means no observable fields
 * are watched.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FmVideoListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView countView;

    public FmVideoListBinding(Object _bindingComponent, View _root,
        TextView titleView, ImageView coverView, RecyclerView listView, TextView countView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.coverView = coverView;
        this.listView = listView;
        this.countView = countView;
    }
}
