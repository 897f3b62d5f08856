/*
 * Connects an MD5ResultActVM to the result layout, showing its oldMd5 field in titleView and its
 * newMd5 field in subtitleView; videoView and extraView are located but receive no data here.
 * Setting the view model raises bit 0x4, a change to either observed field raises bit 0x1 or 0x2,
 * and each of these requests a rebind. executeBindings then takes and clears the bits, re-reads
 * only the affected fields, moves its listeners onto them and writes their text.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavibex.vadioutil.BR;
import com.quavibex.vadioutil.vm.MD5ResultActVM;

public class ActMd5ResultBindingImpl extends ActMd5ResultBinding {

    /**
     * Maps view ids to bindings slots 3 to 8; slots 0 to 2 are the root and the two views that
     * carry binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362849, 3);
        sViewsWithIds.put(2131362211, 4);
        sViewsWithIds.put(2131362215, 5);
        sViewsWithIds.put(2131362038, 6);
        sViewsWithIds.put(2131362835, 7);
        sViewsWithIds.put(2131362719, 8);
    }

    public ActMd5ResultBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots in total, filled by mapBindings from the binding tags and the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActMd5ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes videoView and slot 8 becomes extraView, both from the id map. Slots 1 and
        // 2 are the tagged text views bound below.
        super(bindingComponent, root
            , (com.quavibex.vadioutil.widget.ExoVideoView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind of both text views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in both masks used by executeBindings (0xd and 0xe), so a full
                // invalidation refreshes titleView and subtitleView.
                mDirtyFlags = 0x8L;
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
        // 1 is the BR id of the view model variable. Other ids return false, and a value of the
        // wrong type fails the cast.
        if (1 == variableId) {
            setMd5ResultViewModel((MD5ResultActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMd5ResultViewModel(@Nullable MD5ResultActVM Md5ResultViewModel) {
        // Bit 0x4 is in both masks, so a new view model re-reads both fields and re-registers
        // slots 0 and 1 onto its ObservableFields.
        this.viewModel = Md5ResultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: slot 0 is oldMd5 and raises 0x1, slot 1 is
        // newMd5 and raises 0x2. Only BR._all, the id that ObservableField.set reports, counts as
        // a change.
        switch (localFieldId) {
            case 0 :
                return onChangeMd5ResultViewModelOldMd5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMd5ResultViewModelNewMd5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMd5ResultViewModelOldMd5(androidx.databinding.ObservableField<java.lang.String> Md5ResultViewModelOldMd5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMd5ResultViewModelNewMd5(androidx.databinding.ObservableField<java.lang.String> Md5ResultViewModelNewMd5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding schedule a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MD5ResultActVM md5ResultViewModel = viewModel;
        java.lang.String androidDatabindingUtilObservableFieldGetMd5ResultViewModelOldMd5 = null;
        androidx.databinding.ObservableField<java.lang.String> md5ResultViewModelOldMd5 = null;
        java.lang.String androidDatabindingUtilObservableFieldGetMd5ResultViewModelNewMd5 = null;
        androidx.databinding.ObservableField<java.lang.String> md5ResultViewModelNewMd5 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. For example, newMd5.set alone leaves 0x2, which misses this
            // mask and hits 0xe, so only subtitleView is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (md5ResultViewModel != null) {
                        // read md5ResultViewModel.oldMd5
                        md5ResultViewModelOldMd5 = md5ResultViewModel.oldMd5;
                    }
                    // Follows the current view model's oldMd5. A null field releases slot 0, and
                    // the text is then bound as null.
                    updateRegistration(0, md5ResultViewModelOldMd5);


                    if (md5ResultViewModelOldMd5 != null) {
                        // read md5ResultViewModel.oldMd5.get()
                        androidDatabindingUtilObservableFieldGetMd5ResultViewModelOldMd5 = md5ResultViewModelOldMd5.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (md5ResultViewModel != null) {
                        // read md5ResultViewModel.newMd5
                        md5ResultViewModelNewMd5 = md5ResultViewModel.newMd5;
                    }
                    updateRegistration(1, md5ResultViewModelNewMd5);


                    if (md5ResultViewModelNewMd5 != null) {
                        // read md5ResultViewModel.newMd5.get()
                        androidDatabindingUtilObservableFieldGetMd5ResultViewModelNewMd5 = md5ResultViewModelNewMd5.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText leaves the view alone when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, androidDatabindingUtilObservableFieldGetMd5ResultViewModelOldMd5);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, androidDatabindingUtilObservableFieldGetMd5ResultViewModelNewMd5);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): md5ResultViewModel.oldMd5
        flag 1 (0x2L): md5ResultViewModel.newMd5
        flag 2 (0x4L): md5ResultViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
