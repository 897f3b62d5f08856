/*
 * Binds a camera-screen layout that has no model variable; it only resolves views from the
 * inflated root and hands them to the parent class. The 21 keyed views fill slots 1 to 21 of a
 * 22-slot array, and slot 0 holds the root layout. The constructor passes eleven of these views to
 * the super constructor. Dirty-flag handling remains so the base class can still ask for and run
 * rebinds, but executeBindings only clears the flags.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActShuiyinCameraBindingImpl extends ActShuiyinCameraBinding  {

    /**
     * Maps each listed key to a slot index from 1 through 21 in the bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361935, 1);
        sViewsWithIds.put(2131362132, 2);
        sViewsWithIds.put(2131362238, 3);
        sViewsWithIds.put(2131362191, 4);
        sViewsWithIds.put(2131362875, 5);
        sViewsWithIds.put(2131362750, 6);
        sViewsWithIds.put(2131362183, 7);
        sViewsWithIds.put(2131361872, 8);
        sViewsWithIds.put(2131362193, 9);
        sViewsWithIds.put(2131362614, 10);
        sViewsWithIds.put(2131362440, 11);
        sViewsWithIds.put(2131362195, 12);
        sViewsWithIds.put(2131362620, 13);
        sViewsWithIds.put(2131362268, 14);
        sViewsWithIds.put(2131362462, 15);
        sViewsWithIds.put(2131362933, 16);
        sViewsWithIds.put(2131362196, 17);
        sViewsWithIds.put(2131362621, 18);
        sViewsWithIds.put(2131362123, 19);
        sViewsWithIds.put(2131362197, 20);
        sViewsWithIds.put(2131362543, 21);
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    public ActShuiyinCameraBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 22 slots: the root at 0 and one slot for each keyed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private ActShuiyinCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[8]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[16]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0 is the only flag. It is set here and cleared by
                // executeBindings.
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
    public final void executeBindings() {
        // There is nothing to write to the views. Clearing the flags is what makes
        // hasPendingBindings report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever needs a rebind.
        return false;
    }
}
