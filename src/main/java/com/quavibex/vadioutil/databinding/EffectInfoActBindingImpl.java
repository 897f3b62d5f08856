/*
 * Binds a layout that has no bound expressions but two views the base class exposes. mapBindings
 * fills a five-slot array: slot 2 goes to the ExoVideoView field, slot 1 to the RecyclerView
 * field, and the root in slot 0 has its binding tag cleared. executeBindings only resets the dirty
 * bit that invalidateAll sets.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.widget.ExoVideoView;

public class EffectInfoActBindingImpl extends EffectInfoActBinding  {

    /**
     * View ids map to slots 1 to 4; slot 0 is the tagged root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362448, 1);
        sViewsWithIds.put(2131362040, 2);
        sViewsWithIds.put(2131362765, 3);
        sViewsWithIds.put(2131362713, 4);
    }

    public EffectInfoActBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EffectInfoActBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout has those view types at slots 2 and 1. A different view type
        // there throws ClassCastException when the binding is built.
        super(bindingComponent, root
            , (ExoVideoView) bindings[2]
            , (RecyclerView) bindings[1]
            );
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id counts as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to handle.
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
