/*
 * Exposes a tag-control screen's title and subtitle texts, left and right indicators, ViewPager2
 * and top and bottom dividers as typed final fields. No variables are declared, so callers drive
 * these views directly.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActRmVideoTagCtlBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View leftIndicator;
    @NonNull
    public final View rightIndicator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    public ActRmVideoTagCtlBinding(Object _bindingComponent, View _root, TextView titleText
        , TextView subtitleText, View leftIndicator, View rightIndicator, ViewPager2 pager
        , View topDivider, View bottomDivider) {
        // 0 is the number of observable field slots, so nothing on a model is watched.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
        this.pager = pager;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

}
