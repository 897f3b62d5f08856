/*
 * Base binding for a layout that exposes no typed views, passing zero observable-field slots to
 * ViewDataBinding.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActVipBinding extends ViewDataBinding {


    public ActVipBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
