/*
 * Binds a text-to-audio screen to a Text2AudioActVM and shows one image view only while the
 * model's isPlaying flag is not true. The views resolved from the 15-slot array mostly go to the
 * parent class. The view at slot 1 becomes mboundView1, the only view this class updates. Model
 * changes arrive through setVm or setVariable (bit 1), changes inside isPlaying through
 * onFieldChange (bit 0), and full refreshes through invalidateAll (bit 2). Each path leads to
 * executeBindings, which clears the flags under the lock and sets the visibility.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActText2AudioBindingImpl extends ActText2AudioBinding  {

    /**
     * Keys for slots 2 through 14. Slot 0 is the root layout and slot 1 is the tagged image view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362864, 2);
        sViewsWithIds.put(2131362052, 3);
        sViewsWithIds.put(2131362243, 4);
        sViewsWithIds.put(2131362765, 5);
        sViewsWithIds.put(2131362761, 6);
        sViewsWithIds.put(2131362669, 7);
        sViewsWithIds.put(2131362683, 8);
        sViewsWithIds.put(2131362897, 9);
        sViewsWithIds.put(2131362036, 10);
        sViewsWithIds.put(2131362660, 11);
        sViewsWithIds.put(2131362233, 12);
        sViewsWithIds.put(2131362665, 13);
        sViewsWithIds.put(2131362663, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    // dirty flag
    // bit 0: vm.isPlaying, bit 1: vm, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActText2AudioBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActText2AudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.quavibex.vadioutil.widget.EgAudioPlayer) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Kept in this class rather than the parent because the model drives its visibility.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 2 remains after this, discarding the initial -1 so hasPendingBindings
                // reflects real work.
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
        // Variable id 1 is the model. Other ids return false without touching any state.
        if (1 == variableId) {
            setVm((com.quavibex.vadioutil.vm.Text2AudioActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable com.quavibex.vadioutil.vm.Text2AudioActVM Vm) {
        // The field is written before the dirty bit, so the scheduled pass reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches the variable id used in setVariable and tells listeners of this binding
        // that the model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together under the lock, so a concurrent change marks the flags
            // again for the next pass.
            mDirtyFlags = 0;
        }
        com.quavibex.vadioutil.vm.Text2AudioActVM vm = mVm;
        int vmIsPlayingGetVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsPlaying = null;
        java.lang.Boolean vmIsPlayingGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.isPlaying
                    vmIsPlaying = vm.isPlaying;
                }
                // Slot 0 now follows the current model's isPlaying. Passing null when the model or
                // field is absent drops the old listener.
                updateRegistration(0, vmIsPlaying);

                if (vmIsPlaying != null) {
                    // read vm.isPlaying.get()
                    vmIsPlayingGet = vmIsPlaying.get();
                }

                // The mapping is inverted: true hides the image (GONE), while false, null or a
                // missing model all unbox to false and show it (VISIBLE).
                vmIsPlayingGetVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(vmIsPlayingGet) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(vmIsPlayingGetVISIBLEGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored. Field id 0 sets bit 0, and
        // returning true lets the base class schedule a rebind.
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
