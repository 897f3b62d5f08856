/*
 * Binds a layout that has no variables and no expressions: it only locates views and tracks one
 * pending-rebind bit. mapBindings fills 5 slots, with the root scroll view at 0 and the four
 * id-mapped views at 1 to 4, of which slots 4 and 1 become tagLabel and tagDivider. invalidateAll
 * sets bit 1, executeBindings only clears the flags, and setVariable reports true for any id
 * without storing anything.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FmLocalRmVideoTagBindingImpl extends FmLocalRmVideoTagBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362859, 1);
        sViewsWithIds.put(2131362179, 2);
        sViewsWithIds.put(2131362751, 3);
        sViewsWithIds.put(2131362673, 4);
    }

    public long mDirtyFlags = -1L;

    public FmLocalRmVideoTagBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FmLocalRmVideoTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 1L;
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
            // No fields are ever registered, so no field change is accepted.
            return false;
        }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
