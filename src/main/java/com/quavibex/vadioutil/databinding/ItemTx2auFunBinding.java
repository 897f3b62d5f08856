/*
 * Base binding for a layout that exposes no views and watches no observable fields; it only passes
 * the root view up to ViewDataBinding.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTx2auFunBinding extends ViewDataBinding {

    public ItemTx2auFunBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
