/*
 * Binds a layout whose only referenced view is the root, with no fields, variables or observed
 * slots.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActRmWaterBinding extends ViewDataBinding {

    public ActRmWaterBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
