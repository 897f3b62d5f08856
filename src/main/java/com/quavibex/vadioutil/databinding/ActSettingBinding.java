/*
 * Declares a settings screen's binding: a title text, a settings RecyclerView and a bindable
 * SettingActVM that subclasses receive through setSettingVm.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.SettingActVM;

public abstract class ActSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView settingList;

    @Bindable
    public SettingActVM mSettingVm;

    public ActSettingBinding(Object _bindingComponent, View _root, TextView titleText
        , RecyclerView settingList) {
        // 1 is the number of observable field slots a subclass may register on the model.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.settingList = settingList;
    }
    public abstract void setSettingVm(@Nullable SettingActVM SettingVm);
}
