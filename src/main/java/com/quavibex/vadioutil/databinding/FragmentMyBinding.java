/*
 * Base binding for a layout whose only exposed view is a RecyclerView; a subclass finds that view
 * and passes it in, and it is kept in a final public field.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMyBinding(Object _bindingComponent, View _root,
        RecyclerView recyclerView) {
        // The 0 tells the base class there are no observable fields to watch, so nothing in this
        // layout triggers a rebind on its own.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
