/*
 * Keeps three text views in step with three ObservableField<String> values of a FrmUrlMd5ChangeVM,
 * and copies text typed into oldMd5Input back into oldMd5. Bits 0x1, 0x2 and 0x4 flag the three
 * fields, 0x8 a new model, and 0x10 the one-time setup that invalidateAll requests. onFieldChange
 * and setViewModel set bits. executeBindings takes and clears them under the lock, then re-reads,
 * re-registers and writes only the fields whose masks match, and installs the inverse listener
 * only on the setup bit.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.FrmUrlMd5ChangeVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

public class FmChangeMd5OfUrlBindingImpl extends FmChangeMd5OfUrlBinding  {

    /**
     * Slots 4 to 16 come from view ids. Slots 0 to 3 are absent here, so mapBindings fills them
     * from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362876, 4);
        sViewsWithIds.put(2131362232, 5);
        sViewsWithIds.put(2131362605, 6);
        sViewsWithIds.put(2131362675, 7);
        sViewsWithIds.put(2131362711, 8);
        sViewsWithIds.put(2131362211, 9);
        sViewsWithIds.put(2131362215, 10);
        sViewsWithIds.put(2131362577, 11);
        sViewsWithIds.put(2131362444, 12);
        sViewsWithIds.put(2131362155, 13);
        sViewsWithIds.put(2131362038, 14);
        sViewsWithIds.put(2131362693, 15);
        sViewsWithIds.put(2131362157, 16);
    }
    // views
    @NonNull
    public final TextView mboundView3;
    // Inverse Binding Event Handlers
    public UrlInverseBindingListener listener = new UrlInverseBindingListener();

    public FmChangeMd5OfUrlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seventeen slots: 0 to 3 from tags plus 4 to 16 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FmChangeMd5OfUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (ExoVideoView) bindings[14]
            , (Group) bindings[13]
            , (Group) bindings[16]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (View) bindings[4]
            );
        this.oldMd5Input.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Slot 3 is kept in this class and receives the newMd5Label text in executeBindings.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.oldMd5TitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x10 is set, but every mask in executeBindings contains it.
                // So the first pass reads and registers all three fields and installs the text
                // watcher.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the only variable accepted; any other id returns false so the caller knows
        // nothing was set.
        if (1 == variableId) {
            setViewModel((FrmUrlMd5ChangeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FrmUrlMd5ChangeVM ViewModel) {
        // Bit 0x8 makes the next pass re-read and re-register all three observables from the new
        // model. The watcher, which is tied to 0x10, is kept.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // This is the same id 1 that setVariable maps to viewModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration in executeBindings: 0 for
        // oldMd5, 1 for oldMd5Title, 2 for newMd5Label.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOldMd5((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOldMd5Title((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelNewMd5Label((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOldMd5(ObservableField<String> ViewModelOldMd5, int fieldId) {
        // ObservableField.set notifies with field id 0, so a new value marks bit 0x1. Returning
        // true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOldMd5Title(ObservableField<String> ViewModelOldMd5Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewMd5Label(ObservableField<String> ViewModelNewMd5Label, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOldMd5 = null;
        String viewModelOldMd5Title = null;
        FrmUrlMd5ChangeVM viewModel = this.viewModel;
        String viewModelNewMd5Label = null;

        // 0x1f is all five bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the oldMd5 bit plus the model and setup bits. Example: only oldMd5 changed,
            // so the flags are 0x1. This branch runs while the 0x1a and 0x1c branches do not, and
            // only oldMd5Input is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<String> oldMd5 = null;
                    if (viewModel != null) {
                        // read viewModel.oldMd5
                        oldMd5 = viewModel.oldMd5;
                    }
                    // Registers the current observable in slot 0, replacing one from an earlier
                    // model. A null model passes null, which drops the slot's registration and
                    // leaves the text null.
                    updateRegistration(0, oldMd5);
                    if (oldMd5 != null) {
                        viewModelOldMd5 = oldMd5.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableField<String> oldMd5Title = null;
                    if (viewModel != null) {
                        // read viewModel.oldMd5Title
                        oldMd5Title = viewModel.oldMd5Title;
                    }
                    updateRegistration(1, oldMd5Title);
                    if (oldMd5Title != null) {
                        viewModelOldMd5Title = oldMd5Title.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<String> newMd5Label = null;
                    if (viewModel != null) {
                        // read viewModel.newMd5Label
                        newMd5Label = viewModel.newMd5Label;
                    }
                    updateRegistration(2, newMd5Label);
                    if (newMd5Label != null) {
                        viewModelNewMd5Label = newMd5Label.get();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // setText leaves the view untouched when the text is unchanged, so the round trip from
            // the inverse listener neither loops nor resets the cursor.
            TextViewBindingAdapter.setText(this.oldMd5Input, viewModelOldMd5);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the setup bit installs the watcher. Because the listener looks up the model
            // when it fires, a later model change needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.oldMd5Input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)listener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelNewMd5Label);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.oldMd5TitleView, viewModelOldMd5Title);
        }
    }
    // Listener Stub Implementations
    public class UrlInverseBindingListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Inverse of viewModel.oldMd5
            //         is viewModel.oldMd5.set(text)
            String text = TextViewBindingAdapter.getTextString(oldMd5Input);
            // If there is no model, or its oldMd5 field is null, the typed text is dropped.
            FrmUrlMd5ChangeVM viewModel = FmChangeMd5OfUrlBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelOldMd5 = viewModel.oldMd5;
                if (viewModelOldMd5 != null) {
                    // Setting the field fires onFieldChange for slot 0, which marks 0x1 and
                    // rebinds the text that is already in the view.
                    viewModelOldMd5.set(text);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oldMd5
        flag 1 (0x2L): viewModel.oldMd5Title
        flag 2 (0x4L): viewModel.newMd5Label
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag mapping end*/
}
