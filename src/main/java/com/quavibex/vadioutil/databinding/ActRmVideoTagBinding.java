/*
 * Holds a video-tag screen's RecyclerView of tags as a typed field, with no model variables.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActRmVideoTagBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView tagList;

    public ActRmVideoTagBinding(Object _bindingComponent, View _root, RecyclerView tagList
        ) {
        super(_bindingComponent, _root, 0);
        this.tagList = tagList;
    }

}
