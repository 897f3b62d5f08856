/*
 * Binds a URL EditText and a result TextView to two ObservableField<String> values, urlInput and
 * resultText, on a DSPUrlWordExtractVM, with the URL bound both ways. setViewModel, onFieldChange
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, reads just the fields whose bits are set, re-registers change listeners on them and
 * writes their values into the views. DspUrlTextListener carries the reverse path, copying each
 * edit of the EditText back into urlInput, which in turn raises a field change and a rebind.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FmDspUrlWordExtractBindingImpl extends FmDspUrlWordExtractBinding {

    /**
     * Maps a layout view id to its slot in the array built by mapBindings; slots 1 and 2 are not
     * listed here and are found through their layout tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362876, 3);
        sViewsWithIds.put(2131362232, 4);
        sViewsWithIds.put(2131362605, 5);
        sViewsWithIds.put(2131362675, 6);
        sViewsWithIds.put(2131362711, 7);
        sViewsWithIds.put(2131362710, 8);
    }

    /**
     * A single listener instance serves the whole binding; executeBindings attaches it to the
     * EditText only on a full invalidate.
     */
    public DspUrlTextListener textChangeListener = new DspUrlTextListener();

    /**
     * Bit 0x1 marks a urlInput change, 0x2 a resultText change, 0x4 a new view model and 0x8 a
     * full invalidate; the initial -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll sets it to 8.
     */
    public long mDirtyFlags = -1L;

    public FmDspUrlWordExtractBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FmDspUrlWordExtractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.etUrlInput.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.tvResultText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first executeBindings reads both fields
        // and attaches the text watcher.
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone passes every test in executeBindings
            // (0xd, 0xe and 8).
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
            setViewModel((com.quavibex.vadioutil.vm.DSPUrlWordExtractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.quavibex.vadioutil.vm.DSPUrlWordExtractVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both fields from the new
            // model and moves the listener registrations onto them.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means every property of the observed field changed
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration: 0 is urlInput and 1 is
                // resultText; any other id returns false.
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
            // Taking and clearing the bits inside one lock means a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavibex.vadioutil.vm.DSPUrlWordExtractVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> vmUrlInput = null;
        androidx.databinding.ObservableField<java.lang.String> vmResultText = null;
        java.lang.String vmUrlInputGet = null;
        java.lang.String vmResultTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. Example: after invalidateAll and then setViewModel the bits are
            // 0xc, which passes both this test and 0xe; a later resultText change alone gives 0x2,
            // and 0x2 & 0xd is 0, so urlInput is neither read nor written to the EditText.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read vm.urlInput
                        vmUrlInput = viewModel.urlInput;
                    }
                    // Also runs when the model is absent; passing null drops the listener left on
                    // the previous field.
                    updateRegistration(0, vmUrlInput);


                    if (vmUrlInput != null) {
                        // read vm.urlInput.get()
                        vmUrlInputGet = vmUrlInput.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read vm.resultText
                        vmResultText = viewModel.resultText;
                    }
                    updateRegistration(1, vmResultText);


                    if (vmResultText != null) {
                        // read vm.resultText.get()
                        vmResultTextGet = vmResultText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUrlInput, vmUrlInputGet);
        }
        if ((dirtyFlags & 8L) != 0) {

            // Only the after-change callback is supplied. Because this runs only under bit 8,
            // replacing the view model keeps the watcher that is already attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUrlInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResultText, vmResultTextGet);
        }
    }

    /**
     * Copies the EditText's current text into viewModel.urlInput; if the model or that field is
     * null, the edit is not stored. Setting the field notifies slot 0, so bit 0x1 is marked and a
     * rebind follows.
     */
    public class DspUrlTextListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.urlInput.get()
            //         is viewModel.urlInput.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUrlInput);
            // viewModel.urlInput
            androidx.databinding.ObservableField<java.lang.String> vmUrlInput = null;
            // viewModel
            com.quavibex.vadioutil.vm.DSPUrlWordExtractVM viewModel = FmDspUrlWordExtractBindingImpl.this.viewModel;
            // viewModel != null
            boolean vmJavaLangObjectNull = false;
            // viewModel.urlInput != null
            boolean vmUrlInputJavaLangObjectNull = false;



            vmJavaLangObjectNull = (viewModel) != (null);
            if (vmJavaLangObjectNull) {


                vmUrlInput = viewModel.urlInput;

                vmUrlInputJavaLangObjectNull = (vmUrlInput) != (null);
                if (vmUrlInputJavaLangObjectNull) {




                    vmUrlInput.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    }
}
