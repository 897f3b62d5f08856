/*
 * Binds two text views, one way, to the oldMd5Hint and newMd5Label ObservableField<String> values
 * of a LocalVideoMd5VM. Setting the view model, or a change in either field, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the marked fields,
 * re-registers listeners on them and pushes their text into tvOldMd5Hint and tvNewMd5Label. The
 * other views, including an ExoVideoView and a Group, are only located and exposed.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FmLocalVideoMd5ChangeBindingImpl extends FmLocalVideoMd5ChangeBinding {

    /**
     * Maps layout view ids to slots 3 to 15 of the bindings array; slots 1 and 2, the two bound
     * text views, are located by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362038, 3);
        sViewsWithIds.put(2131362859, 4);
        sViewsWithIds.put(2131362179, 5);
        sViewsWithIds.put(2131362723, 6);
        sViewsWithIds.put(2131362211, 7);
        sViewsWithIds.put(2131362215, 8);
        sViewsWithIds.put(2131362876, 9);
        sViewsWithIds.put(2131362641, 10);
        sViewsWithIds.put(2131362744, 11);
        sViewsWithIds.put(2131362709, 12);
        sViewsWithIds.put(2131362672, 13);
        sViewsWithIds.put(2131362152, 14);
        sViewsWithIds.put(2131362576, 15);
    }

    /**
     * Bit 0x1 is oldMd5Hint, 0x2 newMd5Label, 0x4 a new view model and 0x8 a full invalidate; the
     * initial -1 keeps bindings pending until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public FmLocalVideoMd5ChangeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array has 16 slots, indexes 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FmLocalVideoMd5ChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.quavibex.vadioutil.widget.ExoVideoView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Clears the tags that mapBindings read to find these bound views.
        this.tvOldMd5Hint.setTag(null);
        this.tvNewMd5Label.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone passes both the 0xd and 0xe masks, so a full invalidate refreshes both
            // labels.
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
            // Only variable id 1 is accepted; a value of another type fails the cast with
            // ClassCastException.
            if (1 == variableId) {
                setViewModel((com.quavibex.vadioutil.vm.LocalVideoMd5VM) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.quavibex.vadioutil.vm.LocalVideoMd5VM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 4 lies in both masks, so both fields are re-read from the new model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means every property of the observed field changed
        switch (localFieldId) {
            // Slot 0 is the oldMd5Hint registration and slot 1 is newMd5Label.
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
            // The snapshot and clear happen under the lock, so changes made during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewMd5LabelGet = null;
        java.lang.String vmOldMd5HintGet = null;
        com.quavibex.vadioutil.vm.LocalVideoMd5VM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> vmOldMd5Hint = null;
        androidx.databinding.ObservableField<java.lang.String> vmNewMd5Label = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, a newMd5Label change alone gives 0x2, which fails
            // this test, so the old hint is left untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read vm.oldMd5Hint
                        vmOldMd5Hint = viewModel.oldMd5Hint;
                    }
                    // With a null model this passes null, which removes the listener from the
                    // previous model's field.
                    updateRegistration(0, vmOldMd5Hint);


                    if (vmOldMd5Hint != null) {
                        // read vm.oldMd5Hint.get()
                        vmOldMd5HintGet = vmOldMd5Hint.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read vm.newMd5Label
                        vmNewMd5Label = viewModel.newMd5Label;
                    }
                    updateRegistration(1, vmNewMd5Label);


                    if (vmNewMd5Label != null) {
                        // read vm.newMd5Label.get()
                        vmNewMd5LabelGet = vmNewMd5Label.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no model or no field, the text view receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldMd5Hint, vmOldMd5HintGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewMd5Label, vmNewMd5LabelGet);
        }
    }
}
