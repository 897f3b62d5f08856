/*
 * Builds the MD5 change binding. mapBindings fills eight slots, the root at 0 and the seven id'd
 * views at 1 to 7, and the constructor casts each slot into the base class's fields. There are no
 * variables or observables, so each pass only clears the dirty bit.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.R;

/**
 * act_md5_change binds no expressions: every view is found by its id.
 */
public class ActMd5ChangeBindingImpl extends ActMd5ChangeBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewUrlClick, 1);
        sViewsWithIds.put(R.id.tvUrl, 2);
        sViewsWithIds.put(R.id.viewUrlLine, 3);
        sViewsWithIds.put(R.id.viewLocaClick, 4);
        sViewsWithIds.put(R.id.tvLocal, 5);
        sViewsWithIds.put(R.id.viewLocalLine, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    private long mDirtyFlags = -1L;

    public ActMd5ChangeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActMd5ChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: tvLocal is slot 5,
        // tvUrl slot 2, and the two click views are slots 4 and 1.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[2], (View) bindings[4],
                (View) bindings[6], (ViewPager2) bindings[7], (View) bindings[1], (View) bindings[3]);
        // Clears the root's tag, then setRootTag records this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so no change is claimed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
