/*
 * Wires a video list layout that has no expressions: the constructor only casts views found by id
 * into FmVideoListBinding's four fields. invalidateAll sets 0x1 and executeBindings just clears
 * it, which is all a pass does here.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FmVideoListBindingImpl extends FmVideoListBinding  {

    /**
     * Maps view ids to slots 1 to 5 of the six-slot array. Slots 1, 2, 3 and 5 become coverView,
     * titleView, listView and countView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362044, 1);
        sViewsWithIds.put(2131362043, 2);
        sViewsWithIds.put(2131362467, 3);
        sViewsWithIds.put(2131362844, 4);
        sViewsWithIds.put(2131362752, 5);
    }

    public FmVideoListBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FmVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The initialiser's all-ones value is replaced by 0x1, so hasPendingBindings stays true
        // until the first scheduled pass zeroes it.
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
        // No variables exist, so the id and value are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no views to write; clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
