/*
 * Turns an inflated home layout with a FrameLayout root into FragmentHomeBinding's typed fields
 * and binds nothing else. The dirty flag has one bit: invalidateAll sets it and requests a pass,
 * and executeBindings, having no views to update, only clears it.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Maps eleven view ids to slots 1 to 11 of the twelve-slot array. Slots 2, 11, 7, 9 and 5
     * become bannerView, categoryList, titleView, videoList and emptyView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362662, 1);
        sViewsWithIds.put(2131362231, 2);
        sViewsWithIds.put(2131362848, 3);
        sViewsWithIds.put(2131362199, 4);
        sViewsWithIds.put(2131362906, 5);
        sViewsWithIds.put(2131362622, 6);
        sViewsWithIds.put(2131362714, 7);
        sViewsWithIds.put(2131362203, 8);
        sViewsWithIds.put(2131362770, 9);
        sViewsWithIds.put(2131362769, 10);
        sViewsWithIds.put(2131362446, 11);
    }

    public FragmentHomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 12 passed to mapBindings is the slot count: the root at 0 plus the eleven mapped
        // ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[7]
            , (RecyclerView) bindings[9]
            , (View) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initialiser, so the all-ones flags drop to 0x1 before the first
        // pass is scheduled.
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
        // There are no variables, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so false is returned and no rebind follows.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
