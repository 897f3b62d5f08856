/*
 * Minimal base binding for a layout with no typed views or observed fields, forwarding the
 * component and root with zero observable slots.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {


    public ActivityBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
