/*
 * Keeps an EditText and the model's inputUrl field in step in both directions. From model to view,
 * setVm, a change inside inputUrl or invalidateAll sets dirty bits and leads to executeBindings,
 * which reads inputUrl and writes it into the EditText. From view to model, a text watcher
 * attached only on a full rebind calls editTextandroidTextAttrChanged, which copies the edited
 * text back into inputUrl. That write fires onFieldChange, so each edit comes back as a rebind
 * carrying the same string.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActV2tBouthBindingImpl extends ActV2tBouthBinding  {

    /**
     * Keys for slots 2 through 10. Slot 0 is the scroll root and slot 1 is the tagged EditText.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362876, 2);
        sViewsWithIds.put(2131362232, 3);
        sViewsWithIds.put(2131362605, 4);
        sViewsWithIds.put(2131362675, 5);
        sViewsWithIds.put(2131362774, 6);
        sViewsWithIds.put(2131362606, 7);
        sViewsWithIds.put(2131362859, 8);
        sViewsWithIds.put(2131362179, 9);
        sViewsWithIds.put(2131362723, 10);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.inputUrl: writes the edited text back into the field
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // vm.inputUrl
            androidx.databinding.ObservableField<java.lang.String> vmInputUrl = null;
            // vm
            com.quavibex.vadioutil.vm.Video2WordBouthVM vm = mVm;
            boolean vmJavaLangObjectNull = false;

            // With no model, or with a model whose inputUrl is null, the edit is dropped and
            // nothing is stored.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmInputUrl = vm.inputUrl;
                if ((vmInputUrl) != (null)) {
                    vmInputUrl.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    // dirty flag
    // bit 0: vm.inputUrl, bit 1: vm, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ActV2tBouthBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Eleven slots: the root, the EditText, and the nine keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActV2tBouthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.editText.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 does more than refresh values: it is the only flag that installs the text
                // watcher in executeBindings.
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
        if (1 == variableId) {
            // Id 1 is the model. Any other id returns false.
            setVm((com.quavibex.vadioutil.vm.Video2WordBouthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVm(@Nullable com.quavibex.vadioutil.vm.Video2WordBouthVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding with id 1, the model's variable id.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so an edit that arrives during the pass
            // marks a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        com.quavibex.vadioutil.vm.Video2WordBouthVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmInputUrl = null;
        java.lang.String vmInputUrlGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.inputUrl
                    vmInputUrl = vm.inputUrl;
                }
                // Listener slot 0 now tracks the current inputUrl. With a null model or null
                // field, the old listener is dropped.
                updateRegistration(0, vmInputUrl);

                if (vmInputUrl != null) {
                    // read vm.inputUrl.get()
                    vmInputUrlGet = vmInputUrl.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value empties the field. Example: typing 'a' stores 'a' in inputUrl, the
            // rebind writes 'a' back, and the adapter leaves unchanged text alone, so the loop
            // ends there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, vmInputUrlGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-rebind bit attaches the watcher, so it is installed after
            // invalidateAll rather than on every model change. The three null callbacks leave the
            // inverse listener as the only active one.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so changes on other slots are ignored.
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
