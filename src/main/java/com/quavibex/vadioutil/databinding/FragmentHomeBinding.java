/*
 * Gives typed access to a home layout's banner image, category and video RecyclerViews, title text
 * and emptyView. There are no variables, and the 0 given to the superclass means no observable
 * fields are watched.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView videoList;

    @NonNull
    public final View emptyView;

    public FragmentHomeBinding(Object _bindingComponent, View _root,
        ImageView bannerView, RecyclerView categoryList, TextView titleView,
        RecyclerView videoList, View emptyView) {
        super(_bindingComponent, _root, 0);
        this.bannerView = bannerView;
        this.categoryList = categoryList;
        this.titleView = titleView;
        this.videoList = videoList;
        this.emptyView = emptyView;
    }
}
