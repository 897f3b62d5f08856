/*
 * Binds primaryText to resultHint and secondaryText to selectVideoHint, both
 * ObservableField<String> on a LocalVideoWordExtractVM, in one direction only. setViewModel and
 * field changes set bits in mDirtyFlags and request a rebind. executeBindings reads only the
 * marked fields, re-registers their listeners and writes their text. The video view, group, third
 * text view and divider are only located and exposed.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FmLocalVideoWordExtractBindingImpl extends FmLocalVideoWordExtractBinding {

    /**
     * Maps layout view ids to slots 3 to 8 of the bindings array; slots 1 and 2, primaryText and
     * secondaryText, are found by tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362038, 3);
        sViewsWithIds.put(2131362859, 4);
        sViewsWithIds.put(2131362179, 5);
        sViewsWithIds.put(2131362751, 6);
        sViewsWithIds.put(2131362682, 7);
        sViewsWithIds.put(2131362152, 8);
    }

    /**
     * Bit 0x1 is selectVideoHint, 0x2 resultHint, 0x4 a new view model and 0x8 a full invalidate;
     * the initial -1 marks bindings pending until the constructor resets the flags to 8.
     */
    public long mDirtyFlags = -1L;

    public FmLocalVideoWordExtractBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FmLocalVideoWordExtractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.quavibex.vadioutil.widget.ExoVideoView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Clears the tags that mapBindings read to find these two bound views.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone passes both the 0xd and 0xe masks.
            mDirtyFlags = 8L;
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
            if (1 == variableId) {
                setViewModel((com.quavibex.vadioutil.vm.LocalVideoWordExtractVM) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.quavibex.vadioutil.vm.LocalVideoWordExtractVM ViewModel) {
        // The model is stored in the inherited mViewModel field, which is the one executeBindings
        // reads.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 lies in both 0xd and 0xe, so the next pass re-reads both hints from the new
            // model and moves the listeners onto them.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means every property of the observed field changed
        switch (localFieldId) {
            // Slot 0 is the selectVideoHint registration and slot 1 is resultHint, matching the
            // updateRegistration calls below.
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock keeps any change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavibex.vadioutil.vm.LocalVideoWordExtractVM viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.String> vmSelectVideoHint = null;
        androidx.databinding.ObservableField<java.lang.String> vmResultHint = null;
        java.lang.String vmSelectVideoHintGet = null;
        java.lang.String vmResultHintGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, a resultHint change alone gives 0x2, which fails
            // here but passes 0xe, so only primaryText is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read vm.selectVideoHint
                        vmSelectVideoHint = viewModel.selectVideoHint;
                    }
                    // Passing null when there is no model drops the listener left on the previous
                    // field.
                    updateRegistration(0, vmSelectVideoHint);


                    if (vmSelectVideoHint != null) {
                        // read vm.selectVideoHint.get()
                        vmSelectVideoHintGet = vmSelectVideoHint.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read vm.resultHint
                        vmResultHint = viewModel.resultHint;
                    }
                    updateRegistration(1, vmResultHint);


                    if (vmResultHint != null) {
                        // read vm.resultHint.get()
                        vmResultHintGet = vmResultHint.get();
                    }
            }
        }
        // The views are written in the opposite order to the reads: resultHint goes to primaryText
        // and selectVideoHint goes to secondaryText.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, vmResultHintGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, vmSelectVideoHintGet);
        }
    }
}
