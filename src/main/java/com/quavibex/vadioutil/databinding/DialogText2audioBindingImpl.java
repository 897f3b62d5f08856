/*
 * Binds a dialog layout with nineteen id-mapped views and no bound expressions. The constructor
 * fills a twenty-slot bindings array, clears the root's binding tag and calls invalidateAll. From
 * then on the flag word only toggles between 0x1 and zero, because executeBindings writes nothing
 * to the views and onFieldChange never marks anything dirty.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class DialogText2audioBindingImpl extends DialogText2audioBinding  {

    /**
     * Each view id maps to one slot from 1 to 19, which leaves slot 0 for the tagged root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362864, 1);
        sViewsWithIds.put(2131362599, 2);
        sViewsWithIds.put(2131362667, 3);
        sViewsWithIds.put(2131362678, 4);
        sViewsWithIds.put(2131362600, 5);
        sViewsWithIds.put(2131362490, 6);
        sViewsWithIds.put(2131362661, 7);
        sViewsWithIds.put(2131362187, 8);
        sViewsWithIds.put(2131362861, 9);
        sViewsWithIds.put(2131362602, 10);
        sViewsWithIds.put(2131362491, 11);
        sViewsWithIds.put(2131362757, 12);
        sViewsWithIds.put(2131362188, 13);
        sViewsWithIds.put(2131362901, 14);
        sViewsWithIds.put(2131362603, 15);
        sViewsWithIds.put(2131362492, 16);
        sViewsWithIds.put(2131362762, 17);
        sViewsWithIds.put(2131362190, 18);
        sViewsWithIds.put(2131362904, 19);
    }

    public DialogText2audioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twenty covers root slot 0 plus the nineteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private DialogText2audioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // This is true from invalidateAll until the next executeBindings, which is the only method
        // here that resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted without being stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can arrive here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): _all
        flag mapping end*/
}
