/*
 * Builds the full-screen video binding from an inflated view tree. The public constructor walks
 * the tree once with mapBindings, and the private constructor casts the resulting slots into the
 * base class fields. Dirty state is one long guarded by this: invalidateAll marks it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 * setVariable accepts variable id 1 and reports false for any other id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.vm.VideoFullActVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

public class ActVideoFullBindingImpl extends ActVideoFullBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each layout resource id to the slot it fills in the bindings array. Slot 0 belongs
        // to the root, so these ids fill slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362863, 1);
        sViewsWithIds.put(2131362141, 2);
        sViewsWithIds.put(2131362038, 3);
        sViewsWithIds.put(2131362892, 4);
        sViewsWithIds.put(2131362453, 5);
        sViewsWithIds.put(2131362842, 6);
        sViewsWithIds.put(2131362694, 7);
    }

    public long mDirtyFlags;

    public ActVideoFullBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are the root plus the seven ids above; the null means no included layouts
        // are tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActVideoFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the id table, not by field order: slot 3 becomes the video view, 5
        // the list, 7 the label, 1 the divider and 4 the pager.
        super(bindingComponent, root, ((ExoVideoView) (bindings[3])), ((RecyclerView) (bindings[5])), ((TextView) (bindings[7])), ((View) (bindings[1])), ((ViewPager2) (bindings[4])));
        // Views without a field are still type-checked
        FrameLayout layout = (FrameLayout) bindings[2];
        View view6 = (View) bindings[6];
        // Starts with every bit set; invalidateAll below then narrows the flags to the single bit
        // 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets, and any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable; the cast throws ClassCastException for an object
        // that is not a VideoFullActVM, while null passes it.
        if (1 == variableId) {
            VideoFullActVM viewModel = (VideoFullActVM) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is bound here, so clearing the flags is the whole pass; doing it under the lock
        // keeps hasPendingBindings consistent across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
