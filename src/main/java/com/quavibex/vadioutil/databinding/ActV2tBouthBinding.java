/*
 * Declares the typed view fields and the model field for a layout bound to a Video2WordBouthVM,
 * and leaves the binding logic to a subclass. The count of 1 passed to the parent reserves one
 * observable slot, which the subclass uses for the model's inputUrl field.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.Video2WordBouthVM;

public abstract class ActV2tBouthBinding extends ViewDataBinding {
    @Bindable
    public Video2WordBouthVM mVm;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView actionText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    public ActV2tBouthBinding(Object _bindingComponent, View _root
        , android.widget.EditText editText, android.widget.TextView titleText, android.widget.TextView actionText, android.view.View topDivider, android.view.View bottomDivider) {
        super(_bindingComponent, _root, 1);
        this.editText = editText;
        this.titleText = titleText;
        this.actionText = actionText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Implementations must store the model, which may be null, and schedule a rebind.
     */
    public abstract void setVm(@Nullable com.quavibex.vadioutil.vm.Video2WordBouthVM vm);
}
