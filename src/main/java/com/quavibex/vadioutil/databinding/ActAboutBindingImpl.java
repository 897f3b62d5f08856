/*
 * Binds the about layout to an AboutActVM by recording what has changed as bits in mDirtyFlags.
 * setVm, invalidateAll and onFieldChange each set a bit, and setVm and invalidateAll also ask for
 * a rebind. executeBindings later takes and clears the bits under the lock. If any bit is set, it
 * reads vm.aboutInfo, registers a listener on it and writes its value into textView. The lock
 * guards only the flag word, so the setters may run on other threads while the view work happens
 * in executeBindings.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.vm.AboutActVM;

public class ActAboutBindingImpl extends ActAboutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 2 and 3 of the bindings array; slots 0 and 1 hold the root and
        // the text view, which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appLogoImage, 2);
        sViewsWithIds.put(R.id.appNameText, 3);
    }

    /**
     * Bit 1 means aboutInfo changed, 2 means the view model was replaced and 4 means a full
     * refresh; starting at -1 marks everything dirty until the constructor's invalidateAll sets it
     * to 4.
     */
    public long mDirtyFlags = -1L;


    public ActAboutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root, the text view and the two ids listed above.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ActAboutBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // Views that are not kept as fields are still type-checked.
        ImageView appLogoImage = (ImageView) bindings[2];
        TextView appNameText = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        // Forces a first pass, so executeBindings writes the text view even if setVm is never
        // called; with no model the text is set to null.
        invalidateAll();
    }

    @Override
    public final void setVm(@Nullable AboutActVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Id 1 is the same variable id that setVariable routes here.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutActVM vm = this.mVm;
        // Mask 7 covers all three bits, so any change re-reads the text; for example, after setVm
        // the flags are 2, and 2 & 7 = 2, which is non-zero.
        long dirtyFlagsTwo = dirtyFlags & 7;
        String textViewAndroidTextString = null;
        if (dirtyFlagsTwo != 0) {
            ObservableField<String> aboutVMAboutInfo = null;
            if (vm != null) {
                aboutVMAboutInfo = vm.aboutInfo;
            }
            // Registers slot 0 on the current field so that its later changes reach onFieldChange
            // with localFieldId 0; with no model, null is passed.
            updateRegistration(0, aboutVMAboutInfo);
            if (aboutVMAboutInfo != null) {
                textViewAndroidTextString = aboutVMAboutInfo.get();
            }
        }
        if (dirtyFlagsTwo != 0) {
            TextViewBindingAdapter.setText(this.textView, textViewAndroidTextString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; a report with fieldId 0 sets bit 1, and returning true tells
        // the base class to rebind.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> aboutInfo = (ObservableField<?>) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 goes to setVm; any other id is refused with false.
        if (1 == variableId) {
            this.setVm((AboutActVM) variable);
            return true;
        }
        return false;
    }
}
