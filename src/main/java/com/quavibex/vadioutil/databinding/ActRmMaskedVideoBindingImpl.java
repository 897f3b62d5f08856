/*
 * Maps the masked-video layout into a 6-slot array and hands four views to
 * ActRmMaskedVideoBinding. No variables or fields are bound. The flag cycle consists of
 * invalidateAll setting 0x1 and executeBindings clearing it.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.quavibex.vadioutil.widget.ExoVideoView;
import com.quavibex.vadioutil.widget.MaskedView;

public class ActRmMaskedVideoBindingImpl extends ActRmMaskedVideoBinding  {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362604, 1);
        VIEWS_WITH_IDS.put(2131362038, 2);
        VIEWS_WITH_IDS.put(2131362132, 3);
        VIEWS_WITH_IDS.put(2131362307, 4);
        VIEWS_WITH_IDS.put(2131362703, 5);
    }

    public ActRmMaskedVideoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 6 slots: the ConstraintLayout root at 0 and the five ids of VIEWS_WITH_IDS at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private ActRmMaskedVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is mapped but not passed on. The others must match the cast types in superclass
        // parameter order.
        super(bindingComponent, root
            , (ExoVideoView) bindings[2]
            , (FrameLayout) bindings[3]
            , (MaskedView) bindings[4]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and schedules a pass that only clears it.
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
            // Any id is accepted without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is updated here; clearing the flags ends the pending state.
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
