/*
 * Binds a settings screen layout to a SettingActVM and keeps the title text's visibility in step
 * with the model's textVisible flag. setSettingVm or setVariable stores the model and marks bit 1.
 * A change inside the watched observable marks bit 0 through onFieldChange, and invalidateAll
 * marks bit 2. Each path leads to executeBindings, which takes and clears the flags under the
 * object lock and then applies the result. The constructor ends with invalidateAll, so the first
 * pass always runs.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActSettingBindingImpl extends ActSettingBinding  {

    /**
     * Maps each listed key to its slot in the bindings array. Slots 2 and 3 are filled from these
     * keys, while slots 0 and 1 come from tagged views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362424, 2);
        sViewsWithIds.put(2131362664, 3);
    }

    // dirty flag
    // bit 0: settingVm.textVisible, bit 1: settingVm, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActSettingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root layout, the title text, and the two keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.titleText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 is replaced by the full-rebind bit
                // alone.
                mDirtyFlags = 0x4L;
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
        // Id 1 is the only variable. Any other id leaves state unchanged and returns false.
        if (1 == variableId) {
            setSettingVm((com.quavibex.vadioutil.vm.SettingActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSettingVm(@Nullable com.quavibex.vadioutil.vm.SettingActVM SettingVm) {
        this.mSettingVm = SettingVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked block means a change that arrives mid-pass sets
            // new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavibex.vadioutil.vm.SettingActVM settingVm = mSettingVm;
        int settingVmTextVisibleVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> settingVmTextVisible = null;
        java.lang.Boolean settingVmTextVisibleGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (settingVm != null) {
                    // read settingVm.textVisible
                    settingVmTextVisible = settingVm.textVisible;
                }
                // Moves listener slot 0 to the current observable, so a replaced model stops
                // driving this view. A null model or null field clears the slot.
                updateRegistration(0, settingVmTextVisible);

                if (settingVmTextVisible != null) {
                    // read settingVm.textVisible.get()
                    settingVmTextVisibleGet = settingVmTextVisible.get();
                }

                // A null value unboxes to false, so a missing model hides the title. Null or false
                // gives GONE, and true gives VISIBLE.
                settingVmTextVisibleVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(settingVmTextVisibleGet) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setVisibility(settingVmTextVisibleVISIBLEGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field id 0 on slot 0 sets bit 0. Returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
