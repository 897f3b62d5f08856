/*
 * Base binding that exposes no views or variables and watches no observable fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseBinding extends ViewDataBinding {

    public FragmentBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
