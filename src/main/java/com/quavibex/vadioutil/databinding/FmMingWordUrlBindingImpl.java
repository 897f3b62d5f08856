/*
 * Connects an MganWordUrlVM to a URL entry screen. urlInput is bound both ways to urlEdit,
 * checkMessage and sensitiveMessage fill checkView and sensitiveView, and isSensitive switches
 * sensitiveView between VISIBLE and INVISIBLE. Setting the view model, or a change in one of its
 * four observed fields, only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, re-registers the affected observables and
 * writes just the views whose masks match. Typing in urlEdit goes through editTextListener into
 * urlInput, whose change notice then marks bit 0 for the next pass.
 */
package com.quavibex.vadioutil.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.vm.MganWordUrlVM;

public class FmMingWordUrlBindingImpl extends FmMingWordUrlBinding  {

    /**
     * Maps view ids to slots 4 to 8 of the nine-slot array that mapBindings fills. Slot 0 is the
     * NestedScrollView root, and slots 1 to 3 are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362675, 4);
        sViewsWithIds.put(2131362876, 5);
        sViewsWithIds.put(2131362232, 6);
        sViewsWithIds.put(2131362605, 7);
        sViewsWithIds.put(2131362670, 8);
    }
    // Writes the edited text back into viewModel.urlInput
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If mViewModel or its urlInput is null the edit
            // is dropped, so typing before a model is set changes no model.
            String text = TextViewBindingAdapter.getTextString(urlEdit);
            MganWordUrlVM viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelUrlInput = viewModel.urlInput;
                if (viewModelUrlInput != null) {
                    // Once executeBindings has registered urlInput in slot 0, this set comes back
                    // through onChangeViewModelUrlInput as bit 0, and the next pass writes the
                    // same text into urlEdit again.
                    viewModelUrlInput.set(text);
                }
            }
        }
    };

    public FmMingWordUrlBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FmMingWordUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.urlEdit.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.checkView.setTag(null);
        this.sensitiveView.setTag(null);
        setRootTag(root);
        // The field initialiser runs after the superclass constructor, so mDirtyFlags is all ones
        // here. invalidateAll lowers it to 0x20 and schedules the first pass, which writes every
        // view and installs the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 5 by itself forces a full refresh: every
                // mask tested in executeBindings contains 0x20.
                mDirtyFlags = 0x20L;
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
        // Variable id 1 is the only one handled and goes to setViewModel. Any other id returns
        // false and changes nothing.
        if (1 == variableId) {
            setViewModel((MganWordUrlVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MganWordUrlVM ViewModel) {
        // A null model is accepted. The next pass then leaves every observable null, so the four
        // registrations are dropped, the texts become null and sensitiveView turns INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 urlInput, 1
        // isSensitive, 2 checkMessage, 3 sensitiveMessage. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlInput((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSensitive((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCheckMessage((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelSensitiveMessage((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlInput(ObservableField<String> ViewModelUrlInput, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks bit 0 (0x1), and any
        // other id returns false with the flags untouched. The three handlers below keep the same
        // rule with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSensitive(ObservableField<Boolean> ViewModelIsSensitive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckMessage(ObservableField<Spanned> ViewModelCheckMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSensitiveMessage(ObservableField<Spanned> ViewModelSensitiveMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that lands during this pass
        // therefore sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUrlInputGet = null;
        MganWordUrlVM viewModel = mViewModel;
        int viewModelIsSensitiveVisibility = 0;
        ObservableField<Spanned> viewModelSensitiveMessage = null;
        boolean viewModelIsSensitiveGet = false;
        ObservableField<String> viewModelUrlInput = null;
        Spanned viewModelCheckMessageGet = null;
        ObservableField<Boolean> viewModelIsSensitive = null;
        Spanned viewModelSensitiveMessageGet = null;
        ObservableField<Spanned> viewModelCheckMessage = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.urlInput
                    viewModelUrlInput = viewModel.urlInput;
                    // read viewModel.isSensitive
                    viewModelIsSensitive = viewModel.isSensitive;
                    // read viewModel.checkMessage
                    viewModelCheckMessage = viewModel.checkMessage;
                    // read viewModel.sensitiveMessage
                    viewModelSensitiveMessage = viewModel.sensitiveMessage;
                }
            // 0x31 matches when urlInput changed (bit 0), the model was replaced (bit 4) or a full
            // rebind was asked for (bit 5). updateRegistration moves slot 0's listener to the
            // current observable, or drops it when that is null.
            if ((dirtyFlags & 0x31L) != 0) {
                    updateRegistration(0, viewModelUrlInput);
                    if (viewModelUrlInput != null) {
                        // read viewModel.urlInput.get()
                        viewModelUrlInputGet = viewModelUrlInput.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    updateRegistration(1, viewModelIsSensitive);
                    // read viewModel.isSensitive.get()
                    viewModelIsSensitiveGet = ViewDataBinding.safeUnbox(viewModelIsSensitive != null ? viewModelIsSensitive.get() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsSensitiveGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    viewModelIsSensitiveVisibility = ((viewModelIsSensitiveGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Example: if only checkMessage changed, dirtyFlags is 0x4. 0x4 & 0x34 is non-zero
            // while 0x31, 0x32 and 0x38 give zero, so only checkView is rewritten below.
            if ((dirtyFlags & 0x34L) != 0) {
                    updateRegistration(2, viewModelCheckMessage);
                    if (viewModelCheckMessage != null) {
                        // read viewModel.checkMessage.get()
                        viewModelCheckMessageGet = viewModelCheckMessage.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    updateRegistration(3, viewModelSensitiveMessage);
                    if (viewModelSensitiveMessage != null) {
                        // read viewModel.sensitiveMessage.get()
                        viewModelSensitiveMessageGet = viewModelSensitiveMessage.get();
                    }
            }
        }
        // Each view write repeats the mask of the block that read its value, so a view is only
        // written with a value read in this same pass.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.urlEdit, viewModelUrlInputGet);
        }
        // Only bit 5 reaches this, so the watcher is installed on full rebinds from invalidateAll
        // and not when the model is swapped. editTextListener is passed as the text-change
        // listener, so every edit calls its onChange.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.urlEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.checkView, viewModelCheckMessageGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.sensitiveView, viewModelSensitiveMessageGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.sensitiveView.setVisibility(viewModelIsSensitiveVisibility);
        }
    }
    // dirty flag: bits 0-3 view model fields, bit 4 view model, bit 5 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
