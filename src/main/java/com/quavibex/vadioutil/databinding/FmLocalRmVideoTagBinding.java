/*
 * Declares the binding for a layout with a tag label and a divider view, exposing both as final
 * fields and observing no fields, as the 0 passed to super shows.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FmLocalRmVideoTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView tagLabel;
    @NonNull
    public final View tagDivider;

    public FmLocalRmVideoTagBinding(Object _bindingComponent, View _root, TextView tagLabel, View tagDivider) {
        super(_bindingComponent, _root, 0);
        this.tagLabel = tagLabel;
        this.tagDivider = tagDivider;
    }

}
