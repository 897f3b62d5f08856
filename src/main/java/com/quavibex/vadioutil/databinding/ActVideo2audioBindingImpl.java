/*
 * Binds a video-to-audio screen to a Video2AudioActVM and hides two image views together while the
 * model's isConverting flag is true. Slots 1 and 2 of the seven-slot array are kept in this class
 * as mboundView1 and mboundView2, since only they are updated; the rest go to the parent class.
 * setVm, changes inside isConverting and invalidateAll set bits 1, 0 and 2 respectively. Each path
 * ends in executeBindings, which clears the flags under the lock and applies one visibility to
 * both views.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActVideo2audioBindingImpl extends ActVideo2audioBinding  {

    /**
     * Keys for slots 3 to 6. Slots 0 to 2 are the root and the two tagged image views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362445, 3);
        sViewsWithIds.put(2131362037, 4);
        sViewsWithIds.put(2131362749, 5);
        sViewsWithIds.put(2131362663, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.ImageView mboundView2;

    // dirty flag
    // bit 0: vm.isConverting, bit 1: vm, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActVideo2audioBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActVideo2audioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.quavibex.vadioutil.widget.ExoAudioView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // These tags served only to locate the views in the array, so they are reset to null.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the initial -1, so only the full-rebind bit is pending.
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
        // Id 1 is the model. Other ids return false and change nothing.
        if (1 == variableId) {
            setVm((com.quavibex.vadioutil.vm.Video2AudioActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable com.quavibex.vadioutil.vm.Video2AudioActVM Vm) {
        // Stored before the dirty bit is set, so the scheduled pass reads this model.
        this.mVm = Vm;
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under one lock, so a change during the pass sets fresh bits for the
            // next one.
            mDirtyFlags = 0;
        }
        com.quavibex.vadioutil.vm.Video2AudioActVM vm = mVm;
        int vmIsConvertingGetVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsConverting = null;
        java.lang.Boolean vmIsConvertingGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.isConverting
                    vmIsConverting = vm.isConverting;
                }
                // Listener slot 0 follows the current isConverting. It is null when the model or
                // field is missing, which drops the old listener.
                updateRegistration(0, vmIsConverting);

                if (vmIsConverting != null) {
                    // read vm.isConverting.get()
                    vmIsConvertingGet = vmIsConverting.get();
                }

                // True gives GONE. False, null or a missing model unbox to false and give VISIBLE.
                vmIsConvertingGetVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(vmIsConvertingGet) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views receive the same value here, so they appear and vanish together.
            this.mboundView1.setVisibility(vmIsConvertingGetVISIBLEGONE);
            this.mboundView2.setVisibility(vmIsConvertingGetVISIBLEGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so other slots are ignored. Field id 0 sets bit 0, and returning
        // true lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
