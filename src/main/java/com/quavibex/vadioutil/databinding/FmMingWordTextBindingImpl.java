/*
 * Keeps an input EditText, a check-result view and a sensitive-message view in sync with four
 * ObservableFields on a MganWordTxVM. These are inputText (String, bound both ways), checkResult
 * and sensitiveMessage (Spanned), and hasSensitive (Boolean), which drives the message view's
 * visibility. Each field has its own dirty bit and listener slot, and setViewModel and
 * invalidateAll set the shared bits that force every field to be re-read. executeBindings takes
 * the bits, reads only the marked fields and updates the views, while MingWordTextListener copies
 * edits back into inputText.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FmMingWordTextBindingImpl extends FmMingWordTextBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots 4 and 5; slots 1 to 3, the three bound views, are found by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362675, 4);
        sViewsWithIds.put(2131362670, 5);
    }

    /**
     * A single listener instance, attached to the EditText only on a full invalidate.
     */
    public MingWordTextListener textChangeListener = new MingWordTextListener();

    /**
     * Bits: 0x1 hasSensitive, 0x2 checkResult, 0x4 sensitiveMessage, 0x8 inputText, 0x10 a new
     * view model and 0x20 a full invalidate; the initial -1 keeps bindings pending until the
     * constructor's invalidateAll sets 0x20.
     */
    public long mDirtyFlags = -1L;

    public FmMingWordTextBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FmMingWordTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate the three bound views.
        this.etInputText.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        this.tvCheckResult.setTag(null);
        this.tvSensitiveMessage.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 passes every mask in executeBindings (0x31, 0x32, 0x34 and 0x38) and also the
            // watcher check.
            mDirtyFlags = 32L;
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
            // Only variable id 1 is accepted; other ids return false, so the caller can tell that
            // nothing was set.
            if (1 == variableId) {
                setViewModel((com.quavibex.vadioutil.vm.MganWordTxVM) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.quavibex.vadioutil.vm.MganWordTxVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 belongs to all four field masks, so the next pass re-reads every field from the
            // new model.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field id 0 means every property of the observed field changed
        switch (localFieldId) {
            // The slots follow the updateRegistration calls: 0 hasSensitive, 1 checkResult, 2
            // sensitiveMessage and 3 inputText; each case sets only its own bit.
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
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x8L;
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
            // The snapshot and clear happen under the lock, so changes that arrive during the pass
            // land in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmHasSensitive = null;
        java.lang.Boolean vmHasSensitiveJavaLangObjectNullableGet = null;
        android.text.Spanned vmCheckResultGet = null;
        java.lang.String vmInputTextGet = null;
        com.quavibex.vadioutil.vm.MganWordTxVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<android.text.Spanned> vmCheckResult = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasSensitiveJavaLangObjectNullableGet = false;
        android.text.Spanned vmSensitiveMessageGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> vmSensitiveMessage = null;
        androidx.databinding.ObservableField<java.lang.String> vmInputText = null;
        int vmHasSensitiveViewVISIBLEViewINVISIBLE = 0;

        // 0x3f covers all six bits; each inner mask is the field's own bit plus 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after invalidateAll and setViewModel the bits are 0x30, so all four blocks
            // run. A later checkResult change alone gives 0x2, which passes only 0x32, so only
            // tvCheckResult is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read vm.hasSensitive
                        vmHasSensitive = viewModel.hasSensitive;
                    }
                    updateRegistration(0, vmHasSensitive);


                    if (vmHasSensitive != null) {
                        // read vm.hasSensitive.get()
                        vmHasSensitiveJavaLangObjectNullableGet = vmHasSensitive.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasSensitive.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmHasSensitiveJavaLangObjectNullableGet = androidx.databinding.ViewDataBinding.safeUnbox(vmHasSensitiveJavaLangObjectNullableGet);
                // Records which visibility branch applies, in the local copy only: 0x80 for true
                // and 0x40 for false.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmHasSensitiveJavaLangObjectNullableGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // safeUnbox turns a null Boolean, or a missing model or field, into false, so the
            // message view then becomes INVISIBLE and keeps its layout space, rather than GONE.
            if(androidxDatabindingViewDataBindingSafeUnboxVmHasSensitiveJavaLangObjectNullableGet) {
                    vmHasSensitiveViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            }
            else {
                    vmHasSensitiveViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read vm.checkResult
                        vmCheckResult = viewModel.checkResult;
                    }
                    // Passing null when the model is absent drops the listener from the previous
                    // model's field; the same holds for the other slots.
                    updateRegistration(1, vmCheckResult);


                    if (vmCheckResult != null) {
                        // read vm.checkResult.get()
                        vmCheckResultGet = vmCheckResult.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read vm.sensitiveMessage
                        vmSensitiveMessage = viewModel.sensitiveMessage;
                    }
                    updateRegistration(2, vmSensitiveMessage);


                    if (vmSensitiveMessage != null) {
                        // read vm.sensitiveMessage.get()
                        vmSensitiveMessageGet = vmSensitiveMessage.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read vm.inputText
                        vmInputText = viewModel.inputText;
                    }
                    updateRegistration(3, vmInputText);


                    if (vmInputText != null) {
                        // read vm.inputText.get()
                        vmInputTextGet = vmInputText.get();
                    }
            }
        }
        // On the first pass the text is set before the watcher is attached, so that initial write
        // does not reach textChangeListener.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputText, vmInputTextGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the after-change callback is supplied. Bit 0x20 is set only by invalidateAll,
            // so a new view model keeps the watcher that is already attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCheckResult, vmCheckResultGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSensitiveMessage, vmSensitiveMessageGet);
        }
        // The local starts at 0, which equals View.VISIBLE, so this guard stops an unchanged
        // hasSensitive from forcing the view visible.
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvSensitiveMessage.setVisibility(vmHasSensitiveViewVISIBLEViewINVISIBLE);
        }
    }

    /**
     * Reads the EditText's text and stores it in viewModel.inputText when both the model and the
     * field exist; otherwise the edit is dropped. The set notifies slot 3, which marks bit 0x8 and
     * schedules a rebind of the EditText.
     */
    public class MingWordTextListener implements androidx.databinding.InverseBindingListener {

        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.get()
            //         is viewModel.inputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputText);
            // viewModel.inputText
            androidx.databinding.ObservableField<java.lang.String> vmInputText = null;
            // viewModel
            com.quavibex.vadioutil.vm.MganWordTxVM viewModel = FmMingWordTextBindingImpl.this.viewModel;
            // viewModel != null
            boolean vmJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean vmInputTextJavaLangObjectNull = false;



            vmJavaLangObjectNull = (viewModel) != (null);
            if (vmJavaLangObjectNull) {


                vmInputText = viewModel.inputText;

                vmInputTextJavaLangObjectNull = (vmInputText) != (null);
                if (vmInputTextJavaLangObjectNull) {




                    vmInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    }
}
