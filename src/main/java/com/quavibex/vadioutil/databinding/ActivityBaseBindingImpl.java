/*
 * Binds a layout that has no bound expressions. The constructor finds six views through
 * mapBindings, clears the binding tags on the two tagged views and marks the binding dirty. After
 * that the flag word only moves between one bit and zero: executeBindings writes nothing to any
 * view, and no observable is ever registered that could set a bit.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    /**
     * Maps each view id to the slot of the bindings array that mapBindings fills. Slots 0 and 1
     * are not listed because mapBindings finds those views by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362045, 2);
        sViewsWithIds.put(2131362920, 3);
        sViewsWithIds.put(2131362560, 4);
        sViewsWithIds.put(2131362134, 5);
    }

    public ActivityBaseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Six is the length of the bindings array: the two tagged slots 0 and 1 plus the four
        // id-mapped slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so the all-ones starting
                // value is overwritten with 0x1 during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // Every id is reported as set, though nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
