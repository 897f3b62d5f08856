/*
 * Declares two plain views whose visibility follows an extraction state, plus the bindable
 * EtractWordVM that supplies it. The subclass passes both views in, and one observable slot is
 * reserved for the model's extractState.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.EtractWordVM;

public abstract class ActWordExtractBinding extends ViewDataBinding {

    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @Bindable
    public EtractWordVM mViewModel;

    public ActWordExtractBinding(Object _bindingComponent, View _root, View firstView, View secondView) {
        super(_bindingComponent, _root, 1);
        this.firstView = firstView;
        this.secondView = secondView;
    }
}
