/*
 * Builds the document result binding from a nine-slot view array: the root in slot 0 and eight
 * views found by id, six of which go to the base class fields. There is no model and there are no
 * observed fields, so executeBindings only clears the dirty flags and setVariable binds nothing.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.widget.twtextview.TypeWriterView;

public class ActDocResultBindingImpl extends ActDocResultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 8, which the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.topLayout, 2);
        sViewsWithIds.put(R.id.joinedWordsText, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.shareImage, 5);
        sViewsWithIds.put(R.id.typeWriter, 6);
        sViewsWithIds.put(R.id.shadow, 7);
        sViewsWithIds.put(R.id.headerText, 8);
    }

    /**
     * Starts at -1, so the bindings count as pending until the first executeBindings;
     * invalidateAll then sets 1.
     */
    public long mDirtyFlags = -1L;

    public ActDocResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ActDocResultBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base class fields receive slots 8, 7, 4, 3, 2 and 5 in parameter order, so the id
        // table above must keep these indices where they are.
        super(bindingComponent, root, (TextView) bindings[8], (TextView) bindings[7], (NestedScrollView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TypeWriterView) bindings[5]);
        // Views that are not kept as fields are still type-checked.
        View toolbarView = (View) bindings[1];
        View spacerView = (View) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first binding pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
