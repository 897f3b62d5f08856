/*
 * Declares a contact screen's binding: two text views and a bindable ContactActVM that subclasses
 * receive through setContactVm.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.ContactActVM;

public abstract class ActServiceBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    @Bindable
    public ContactActVM mContactVm;

    public ActServiceBinding(Object _bindingComponent, View _root, TextView titleText
        , TextView subtitleText) {
        // 2 observable field slots, matching the wechatInfo and name fields registered at slots 0
        // and 1 by ActServiceBindingImpl.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setContactVm(@Nullable ContactActVM ContactVm);
}
