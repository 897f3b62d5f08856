/*
 * Holds the single FrameLayout of a test layout for typed access. The zero passed to the parent
 * means the binding watches no observable fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActTestBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    public ActTestBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout frameLayout) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
    }
}
