/*
 * Shows two ObservableField<String> values of a DSPUrlWordExtractVM: urlInput in urlInputView and
 * resultText in resultView. Text typed into urlInputView is copied back into urlInput. Bits 0x1
 * and 0x2 flag the two fields, 0x4 a new model, and 0x8 the one-time setup that invalidateAll
 * requests. executeBindings snapshots and clears the bits, then re-reads, re-registers and writes
 * only the fields whose masks match. onFieldChange and the inverse listener close the loop between
 * model and views.
 */
package com.quavibex.vadioutil.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.vm.DSPUrlWordExtractVM;

public class FmDspUrlWordExtract2BindingImpl extends FmDspUrlWordExtract2Binding  {

    /**
     * Slots 3 to 8 come from view ids. Slots 0 to 2 are found by binding tag, and the constructor
     * clears the tags on the root, urlInputView and resultView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362876, 3);
        sViewsWithIds.put(2131362232, 4);
        sViewsWithIds.put(2131362605, 5);
        sViewsWithIds.put(2131362675, 6);
        sViewsWithIds.put(2131362711, 7);
        sViewsWithIds.put(2131362710, 8);
    }
    // Inverse Binding Event Handlers
    public DspInverseBindingListener listener = new DspInverseBindingListener();

    public FmDspUrlWordExtract2BindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots: 0 to 2 by tag and 3 to 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FmDspUrlWordExtract2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (View) bindings[3]
            );
        this.urlInputView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.resultView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every mask in executeBindings (0xd, 0xe, 0xf and 0x8). So the
                // first pass reads both fields and installs the watcher.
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
        // Id 1 is the only variable accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((DSPUrlWordExtractVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable DSPUrlWordExtractVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both fields from the new model. The watcher is
            // not touched, because only bit 0x8 installs it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 for urlInput and 1 for resultText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrlInput((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelResultText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlInput(ObservableField<String> ViewModelUrlInput, int fieldId) {
        // Field id 0 is what ObservableField.set reports. Returning true lets the base class
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResultText(ObservableField<String> ViewModelResultText, int fieldId) {
        if (fieldId == 0) {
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
        // Take and clear under the lock; bits set during the pass wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUrlInputGet = null;
        String viewModelResultTextGet = null;
        DSPUrlWordExtractVM viewModel = this.viewModel;
        ObservableField<String> viewModelUrlInput = null;
        ObservableField<String> viewModelResultText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is urlInput plus the model and setup bits. Example: resultText changes, so the
            // flags are 0x2. Only the 0xe branch runs, and urlInputView is not rewritten while the
            // user types.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urlInput
                        viewModelUrlInput = viewModel.urlInput;
                    }
                    // A null model or field passes null here, which removes the slot-0
                    // registration; urlInputView is then given null text.
                    updateRegistration(0, viewModelUrlInput);


                if (viewModelUrlInput != null) {
                    // read viewModel.urlInput.get()
                    viewModelUrlInputGet = viewModelUrlInput.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resultText
                        viewModelResultText = viewModel.resultText;
                    }
                    updateRegistration(1, viewModelResultText);


                if (viewModelResultText != null) {
                    // read viewModel.resultText.get()
                    viewModelResultTextGet = viewModelResultText.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText skips the view when its text already matches, so the echo from the inverse
            // listener leaves the cursor alone.
            TextViewBindingAdapter.setText(this.urlInputView, viewModelUrlInputGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed once per setup bit. The listener looks up the model when it fires, so
            // later setViewModel calls need no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.urlInputView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)listener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.resultView, viewModelResultTextGet);
        }
    }
    // Listener Stub Implementations
    public class DspInverseBindingListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            // Inverse of viewModel.urlInput
            //         is viewModel.urlInput.set(text)
            String text = TextViewBindingAdapter.getTextString(urlInputView);
            // Reads the model at call time; if there is no model or urlInput is null, the typed
            // text is not stored.
            DSPUrlWordExtractVM viewModel = FmDspUrlWordExtract2BindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> viewModelUrlInput = viewModel.urlInput;
                if (viewModelUrlInput != null) {
                    // This fires onFieldChange for slot 0, so the next pass writes back the same
                    // text.
                    viewModelUrlInput.set(text);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urlInput
        flag 1 (0x2L): viewModel.resultText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
