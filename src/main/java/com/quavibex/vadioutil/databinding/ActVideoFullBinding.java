/*
 * Declares the typed views of a full-screen video layout: a video view, a list, a text label, a
 * divider and a pager. The subclass constructor hands each one in, and the fields never change
 * after that. The zero passed to ViewDataBinding reserves no observable-field slots. Subclasses
 * must also supply bindViews.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.widget.ExoVideoView;

public abstract class ActVideoFullBinding extends ViewDataBinding {

    @NonNull
    public final ExoVideoView videoView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ViewPager2 viewPager;

    public ActVideoFullBinding(Object _bindingComponent, View _root, ExoVideoView videoView, RecyclerView recyclerView, TextView textView, View dividerView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.videoView = videoView;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
    }

    public abstract void bindViews();
}
