/*
 * Maps the inflated report layout into a 13-slot array and hands four of its views to
 * ActReportBinding. Nothing is bound to a model. The dirty-flag cycle therefore only marks the
 * binding pending on invalidateAll and clears the mark in executeBindings.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActReportBindingImpl extends ActReportBinding  {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362852, 1);
        VIEWS_WITH_IDS.put(2131362597, 2);
        VIEWS_WITH_IDS.put(2131362860, 3);
        VIEWS_WITH_IDS.put(2131362599, 4);
        VIEWS_WITH_IDS.put(2131362056, 5);
        VIEWS_WITH_IDS.put(2131362831, 6);
        VIEWS_WITH_IDS.put(2131362600, 7);
        VIEWS_WITH_IDS.put(2131362055, 8);
        VIEWS_WITH_IDS.put(2131362832, 9);
        VIEWS_WITH_IDS.put(2131362601, 10);
        VIEWS_WITH_IDS.put(2131362463, 11);
        VIEWS_WITH_IDS.put(2131362745, 12);
    }

    public ActReportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 13 slots: the root at 0 plus the twelve ids of VIEWS_WITH_IDS at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEWS_WITH_IDS));
    }
    private ActReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the views at slots 8, 5, 11 and 12, taken in superclass parameter
        // order. The other mapped slots are located but not kept.
        super(bindingComponent, root
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[12]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is both the 'all' bit and the only bit this class uses.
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
        // Returns true for any id and stores nothing, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With nothing to bind, a pass only clears the flags, which makes hasPendingBindings false
        // until the next invalidateAll.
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
