/*
 * Holds the cover ImageView and course RecyclerView of a course layout. The binding has no
 * variables, and the 0 passed to the superclass means it watches no observable fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCourseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final RecyclerView courseList;

    public FragmentCourseBinding(Object _bindingComponent, View _root,
        ImageView coverView, RecyclerView courseList) {
        super(_bindingComponent, _root, 0);
        this.coverView = coverView;
        this.courseList = courseList;
    }
}
