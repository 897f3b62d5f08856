/*
 * Connects an MD5ChangeBouthVM to a layout with one editable field and two labels. It keeps
 * inputMd5 and the EditText in step in both directions and shows oldMd5Hint and newMd5Label as
 * text. Setting the view model, or a change to any registered ObservableField, raises bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the fields whose bits are set, moves its listeners onto them and pushes the
 * values into the views. Text typed into etOld travels back through etOldandroidTextAttrChanged
 * into inputMd5, which then raises its own bit and rebinds the EditText.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.BR;
import com.quavibex.vadioutil.vm.MD5ChangeBouthVM;

public class ActMd5ChangeBouthBindingImpl extends ActMd5ChangeBouthBinding {

    /**
     * Maps view ids in the inflated layout to slots 4 to 16 of the bindings array, so mapBindings
     * can place views that take no data at fixed positions. Slots 0 to 3 hold the root and the
     * views that carry binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362849, 4);
        sViewsWithIds.put(2131362876, 5);
        sViewsWithIds.put(2131362232, 6);
        sViewsWithIds.put(2131362605, 7);
        sViewsWithIds.put(2131362675, 8);
        sViewsWithIds.put(2131362775, 9);
        sViewsWithIds.put(2131362606, 10);
        sViewsWithIds.put(2131362859, 11);
        sViewsWithIds.put(2131362179, 12);
        sViewsWithIds.put(2131362723, 13);
        sViewsWithIds.put(2131362211, 14);
        sViewsWithIds.put(2131362215, 15);
        sViewsWithIds.put(2131362156, 16);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener etOldandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etOld once executeBindings has attached the watcher. A null
        // view model or a null inputMd5 drops the edit without error.
        @Override
        public final void onChange() {
            // two-way binding: write the edited text back into inputMd5
            String textString = TextViewBindingAdapter.getTextString(etOld);
            MD5ChangeBouthVM md5ChangeViewModel = mMd5ChangeViewModel;
            if (md5ChangeViewModel != null) {
                ObservableField<String> md5ChangeViewModelInputMd5 = md5ChangeViewModel.inputMd5;
                if (md5ChangeViewModelInputMd5 != null) {
                    md5ChangeViewModelInputMd5.set(textString);
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the view tree and fills an array of 17 slots, one per
     * tagged or id-mapped view, which the private constructor then unpacks.
     */
    public ActMd5ChangeBouthBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActMd5ChangeBouthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the array slots to the superclass fields in its parameter order. Each cast index
        // must match a slot from sViewsWithIds or a binding tag, or the cast throws
        // ClassCastException or the field gets the wrong view.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings read to find these views; they are not needed
        // once the array is built.
        this.etOld.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvNew.setTag(null);
        this.tvOld.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, which also attaches the text
        // watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than ORing them. 0x10 alone is enough because every mask in
        // executeBindings (0x19, 0x1a, 0x1c and 0x10) contains it, so all views rebind.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes the flags and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the BR id of this layout's only variable, the view model. Any other id returns
        // false so the caller knows it was not handled, and a value that is not an
        // MD5ChangeBouthVM fails the cast.
        if (1 == variableId) {
            setMd5ChangeViewModel((MD5ChangeBouthVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMd5ChangeViewModel(@Nullable MD5ChangeBouthVM Md5ChangeViewModel) {
        // Bit 0x8 is in all three field masks, so a new view model re-reads and re-registers
        // inputMd5, oldMd5Hint and newMd5Label. notifyPropertyChanged(1) then tells observers of
        // this binding that the variable changed.
        this.mMd5ChangeViewModel = Md5ChangeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is inputMd5,
        // 1 is oldMd5Hint and 2 is newMd5Label. Returning true requests a rebind; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMd5ChangeViewModelInputMd5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMd5ChangeViewModelOldMd5Hint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMd5ChangeViewModelNewMd5Label((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMd5ChangeViewModelInputMd5(androidx.databinding.ObservableField<java.lang.String> Md5ChangeViewModelInputMd5, int fieldId) {
        // ObservableField.set reports its change under BR._all, so only that id raises bit 0x1;
        // other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMd5ChangeViewModelOldMd5Hint(androidx.databinding.ObservableField<java.lang.String> Md5ChangeViewModelOldMd5Hint, int fieldId) {
        // Same pattern as for inputMd5, raising bit 0x2 for oldMd5Hint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMd5ChangeViewModelNewMd5Label(androidx.databinding.ObservableField<java.lang.String> Md5ChangeViewModelNewMd5Label, int fieldId) {
        // Same pattern again, raising bit 0x4 for newMd5Label.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a change that lands
        // while binding runs sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MD5ChangeBouthVM md5ChangeViewModel = mMd5ChangeViewModel;
        java.lang.String androidDatabindingUtilObservableFieldGetMd5ChangeViewModelNewMd5Label = null;
        java.lang.String androidDatabindingUtilObservableFieldGetMd5ChangeViewModelOldMd5Hint = null;
        androidx.databinding.ObservableField<java.lang.String> md5ChangeViewModelInputMd5 = null;
        java.lang.String androidDatabindingUtilObservableFieldGetMd5ChangeViewModelInputMd5 = null;
        androidx.databinding.ObservableField<java.lang.String> md5ChangeViewModelOldMd5Hint = null;
        androidx.databinding.ObservableField<java.lang.String> md5ChangeViewModelNewMd5Label = null;

        // 0x1f is the union of all five bits; when none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, meaning a full invalidation, a new view model or a change
            // to inputMd5. For example, after only inputMd5.set the snapshot is 0x1, which hits
            // this mask but misses 0x1a and 0x1c, so only etOld is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (md5ChangeViewModel != null) {
                        // read md5ChangeViewModel.inputMd5
                        md5ChangeViewModelInputMd5 = md5ChangeViewModel.inputMd5;
                    }
                    // Moves the slot-0 listener onto the current inputMd5, dropping any listener
                    // on a field of a former view model; with null, the slot simply stops
                    // observing.
                    updateRegistration(0, md5ChangeViewModelInputMd5);


                    // With no view model or no field the text stays null, and the EditText ends up
                    // empty.
                    if (md5ChangeViewModelInputMd5 != null) {
                        // read md5ChangeViewModel.inputMd5.get()
                        androidDatabindingUtilObservableFieldGetMd5ChangeViewModelInputMd5 = md5ChangeViewModelInputMd5.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2: the same reads, for oldMd5Hint in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (md5ChangeViewModel != null) {
                        // read md5ChangeViewModel.oldMd5Hint
                        md5ChangeViewModelOldMd5Hint = md5ChangeViewModel.oldMd5Hint;
                    }
                    updateRegistration(1, md5ChangeViewModelOldMd5Hint);


                    if (md5ChangeViewModelOldMd5Hint != null) {
                        // read md5ChangeViewModel.oldMd5Hint.get()
                        androidDatabindingUtilObservableFieldGetMd5ChangeViewModelOldMd5Hint = md5ChangeViewModelOldMd5Hint.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4: the same reads, for newMd5Label in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (md5ChangeViewModel != null) {
                        // read md5ChangeViewModel.newMd5Label
                        md5ChangeViewModelNewMd5Label = md5ChangeViewModel.newMd5Label;
                    }
                    updateRegistration(2, md5ChangeViewModelNewMd5Label);


                    if (md5ChangeViewModelNewMd5Label != null) {
                        // read md5ChangeViewModel.newMd5Label.get()
                        androidDatabindingUtilObservableFieldGetMd5ChangeViewModelNewMd5Label = md5ChangeViewModelNewMd5Label.get();
                    }
            }
        }
        // TextViewBindingAdapter.setText skips the call when the text is unchanged. This keeps the
        // round trip from etOld's own edit (edit, then inputMd5.set, then rebind) from rewriting
        // the EditText.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etOld, androidDatabindingUtilObservableFieldGetMd5ChangeViewModelInputMd5);
        }
        // Only a full invalidation sets 0x10, so the inverse-binding watcher is attached at
        // construction and again on any later invalidateAll, not on ordinary field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOld, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOldandroidTextAttrChanged);
        }
        // oldMd5Hint is written into tvNew here and newMd5Label into tvOld below, each only when
        // its own mask is hit.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNew, androidDatabindingUtilObservableFieldGetMd5ChangeViewModelOldMd5Hint);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOld, androidDatabindingUtilObservableFieldGetMd5ChangeViewModelNewMd5Label);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): md5ChangeViewModel.inputMd5
        flag 1 (0x2L): md5ChangeViewModel.oldMd5Hint
        flag 2 (0x4L): md5ChangeViewModel.newMd5Label
        flag 3 (0x8L): md5ChangeViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
