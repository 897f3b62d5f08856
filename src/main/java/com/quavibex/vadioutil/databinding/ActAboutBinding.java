/*
 * Declares the typed handle for the about screen's layout, which holds one text view and a
 * bindable AboutActVM, and leaves setVm to the generated subclass.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.AboutActVM;

public abstract class ActAboutBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    public AboutActVM mVm;

    public ActAboutBinding(Object _bindingComponent, View _root, TextView textView) {
        // The 1 reserves one observed-field slot, which the subclass uses for the model's
        // aboutInfo.
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

    public abstract void setVm(@Nullable AboutActVM vm);
}
