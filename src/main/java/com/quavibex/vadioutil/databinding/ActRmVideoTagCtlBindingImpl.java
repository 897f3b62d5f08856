/*
 * Maps the tag-control layout into a 9-slot array and hands seven views to
 * ActRmVideoTagCtlBinding. With no variables or observed fields, executeBindings only clears the
 * 'all' bit that invalidateAll sets.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

public class ActRmVideoTagCtlBindingImpl extends ActRmVideoTagCtlBinding  {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362907, 1);
        VIEWS_WITH_IDS.put(2131362884, 2);
        VIEWS_WITH_IDS.put(2131362841, 3);
        VIEWS_WITH_IDS.put(2131362628, 4);
        VIEWS_WITH_IDS.put(2131362627, 5);
        VIEWS_WITH_IDS.put(2131362880, 6);
        VIEWS_WITH_IDS.put(2131362895, 7);
        VIEWS_WITH_IDS.put(2131362892, 8);
    }

    public ActRmVideoTagCtlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 9 slots: the root at 0 and the eight ids of VIEWS_WITH_IDS at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }
    private ActRmVideoTagCtlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow superclass parameter order, not slot order. Slot 3 is mapped but not
        // passed, and each cast must match the view at its slot.
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (View) bindings[2]
            , (ViewPager2) bindings[8]
            , (View) bindings[7]
            , (View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1 and schedules the first pass.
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
        boolean variableSet = true;
            // Any id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on a model, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
