/*
 * Base binding for a header with an editable text field and a label, driven by an RmVideoTagVM. A
 * subclass supplies the views and implements setViewModel, which stores the view model in the
 * bindable field.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.frm.RmVideoTagVM;

public abstract class HeaderRmVideoTagBinding extends ViewDataBinding {

    /**
     * Written by setViewModel in the subclass and read there on every rebind and text edit.
     */
    @Bindable
    public RmVideoTagVM viewModel;
    @NonNull
    public final EditText tagEdit;

    @NonNull
    public final TextView labelText;

    public HeaderRmVideoTagBinding(Object _bindingComponent, View _root,
        EditText tagEdit, TextView labelText) {
        // 2 is the number of observable field slots, matching slots 0 and 1 used by the subclass.
        super(_bindingComponent, _root, 2);
        this.tagEdit = tagEdit;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable RmVideoTagVM viewModel);

}
