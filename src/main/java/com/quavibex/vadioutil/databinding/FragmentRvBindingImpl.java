/*
 * Binds a layout made of a ConstraintLayout root and one RecyclerView. The public constructor
 * collects the views into an array, and the private one passes the list up and marks the binding
 * dirty. No value is bound, so executeBindings only resets the dirty flags and the pending check
 * reads them under the same lock.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quavibex.vadioutil.R;

public class FragmentRvBindingImpl extends FragmentRvBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by its R.id and stored in slot 1 of the view array; slot 0 always
        // holds the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentRvBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // A size of 2 is enough for the root plus the one listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentRvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // The field initializer has already run after super(), so this overwrites the all-ones
        // value with flag 0x1 and asks for a first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any flag bit remains, that is, until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no bound expressions, a rebind simply clears all flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
