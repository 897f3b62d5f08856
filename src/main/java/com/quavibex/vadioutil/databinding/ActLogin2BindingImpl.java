/*
 * Binds a login layout with no variables or expressions; the root ConstraintLayout is the only
 * view kept as a field. mapBindings still walks the tree into 28 slots using sViewsWithIds, and
 * the constructor then stores slot 0, clears the root's tag, attaches the binding and schedules a
 * pass that only clears the dirty flag.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActLogin2BindingImpl extends ActLogin2Binding  {

    /**
     * Keys are view ids and values are array slots 1 to 27; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(2131362595, 1);
        sViewsWithIds.put(2131362593, 2);
        sViewsWithIds.put(2131362060, 3);
        sViewsWithIds.put(2131362831, 4);
        sViewsWithIds.put(2131362059, 5);
        sViewsWithIds.put(2131362832, 6);
        sViewsWithIds.put(2131362799, 7);
        sViewsWithIds.put(2131362212, 8);
        sViewsWithIds.put(2131362210, 9);
        sViewsWithIds.put(2131361952, 10);
        sViewsWithIds.put(2131362596, 11);
        sViewsWithIds.put(2131362927, 12);
        sViewsWithIds.put(2131362928, 13);
        sViewsWithIds.put(2131362917, 14);
        sViewsWithIds.put(2131361931, 15);
        sViewsWithIds.put(2131362216, 16);
        sViewsWithIds.put(2131362801, 17);
        sViewsWithIds.put(2131362833, 18);
        sViewsWithIds.put(2131362834, 19);
        sViewsWithIds.put(2131362252, 20);
        sViewsWithIds.put(2131362180, 21);
        sViewsWithIds.put(2131362716, 22);
        sViewsWithIds.put(2131362746, 23);
        sViewsWithIds.put(2131362929, 24);
        sViewsWithIds.put(2131362919, 25);
        sViewsWithIds.put(2131362162, 26);
        sViewsWithIds.put(2131362161, 27);
    }

    public ActLogin2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 28 slots cover the root plus every view listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private ActLogin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            );
        // The root is both the layout field and the view attached by setRootTag, so its tag is
        // cleared once here.
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is this binding's only dirty flag.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass has no view values to set, so it only resets mDirtyFlags to zero.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
