/*
 * Base for a binding that exposes only its root; the 0 passed to super leaves it no slots for
 * observables.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * act_login (named by the mapper; the login screen itself binds act_login2): no views, no observable fields.
 */
public abstract class ActLoginBinding extends ViewDataBinding {

    public ActLoginBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
