/*
 * Builds the main binding from an inflated root. mapBindings finds the two id'd views and the
 * constructor hands them to the base class. After that the binding has nothing to update, so each
 * pass only clears its one dirty bit.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.widget.BottomTabView;

/**
 * act_main: the tab pages above the bottom tab bar. Binds no variables.
 */
public class ActMainBindingImpl extends ActMainBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These are slot numbers in the bindings array; slot 0 is the root LinearLayout, so
        // mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.vpContainer, 1);
        sViewsWithIds.put(R.id.btm_tab_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ActMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the tab bar first, so slot 2 is passed before slot 1; a change to
        // the slot map means changing these indexes too.
        super(bindingComponent, root, (BottomTabView) bindings[2], (ViewPager2) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
