/*
 * Connects WenanActVM to two edit fields in both directions. From model to view, setViewModel or a
 * change in textInput or resultText sets a dirty bit and requests a rebind, and executeBindings
 * copies the current strings into the fields. From view to model, the two InverseBindingListener
 * inner classes are attached on the first full pass and copy each field's text back into the
 * matching ObservableField.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.vm.WenanActVM;
import com.quavibex.vadioutil.widget.seekbar.BubbleSeekBar;

public class ActWenanBindingImpl extends ActWenanBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2, the two edit fields, have no entry here; the table fills slots 3 through
        // 20, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362849, 3);
        sViewsWithIds.put(2131362765, 4);
        sViewsWithIds.put(2131362767, 5);
        sViewsWithIds.put(2131362589, 6);
        sViewsWithIds.put(2131362760, 7);
        sViewsWithIds.put(2131362674, 8);
        sViewsWithIds.put(2131362768, 9);
        sViewsWithIds.put(2131362293, 10);
        sViewsWithIds.put(2131362726, 11);
        sViewsWithIds.put(2131362727, 12);
        sViewsWithIds.put(2131362728, 13);
        sViewsWithIds.put(2131362729, 14);
        sViewsWithIds.put(2131362730, 15);
        sViewsWithIds.put(2131362731, 16);
        sViewsWithIds.put(2131362489, 17);
        sViewsWithIds.put(2131362181, 18);
        sViewsWithIds.put(2131362576, 19);
        sViewsWithIds.put(2131361924, 20);
    }

    /**
     * One instance of each listener lives as long as the binding and is handed to setTextWatcher
     * whenever bit 8 is set.
     */
    public ActWenanBindingImpl.PrimaryTextListener primaryTextListener = new ActWenanBindingImpl.PrimaryTextListener();
    public ActWenanBindingImpl.SecondaryTextListener secondaryTextListener = new ActWenanBindingImpl.SecondaryTextListener();
    /**
     * Guarded by this. Bit 1 means textInput changed, 2 means resultText changed, 4 means the
     * model was replaced and 8 means a full rebind.
     */
    public long mDirtyFlags;

    public ActWenanBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Twenty-one slots are the root, the two edit fields and the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActWenanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 20 is the button, 2
        // and 1 the edit fields, 18 the image, 17 the seek bar, and 19, 8 and 7 the labels.
        super(bindingComponent, root, ((Button) (bindings[20])), ((EditText) (bindings[2])), ((EditText) (bindings[1])), ((ImageView) (bindings[18])), ((BubbleSeekBar) (bindings[17])), ((TextView) (bindings[19])), ((TextView) (bindings[8])), ((TextView) (bindings[7])));
        // Views without a field are still type-checked
        LinearLayout layout = (LinearLayout) bindings[10];
        TextView text6 = (TextView) bindings[6];
        TextView text11 = (TextView) bindings[11];
        TextView text12 = (TextView) bindings[12];
        TextView text13 = (TextView) bindings[13];
        TextView text14 = (TextView) bindings[14];
        TextView text15 = (TextView) bindings[15];
        TextView text16 = (TextView) bindings[16];
        TextView text4 = (TextView) bindings[4];
        TextView text5 = (TextView) bindings[5];
        TextView text9 = (TextView) bindings[9];
        View view3 = (View) bindings[3];
        this.mDirtyFlags = -1L;
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet it lies inside the masks 0xd, 0xe and 8 tested in
            // executeBindings. One full pass therefore reads both fields, sets both texts and
            // installs the watchers; for example, 8 & 0xd = 8, which is nonzero.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 routes through setViewModel, so the model is stored and marked dirty; any other id
        // returns false, which tells the caller the variable was not consumed.
        if (1 == variableId) {
            setViewModel(((WenanActVM) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WenanActVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies inside both 0xd and 0xe, so a new model refreshes both edit fields and
            // re-registers both observables. The watchers are not reinstalled, because that needs
            // bit 8.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateRegistration calls in executeBindings: 0 is
        // textInput and 1 is resultText.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTextInput((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelResultText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTextInput(ObservableField<String> ViewModelTextInput, int fieldId) {
        // Field id 0 means the whole observable value changed. Only that case sets bit 1 and
        // returns true, which makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResultText(ObservableField<String> ViewModelResultText, int fieldId) {
        // Same rule as above, but bit 2 refreshes only the resultText path.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WenanActVM viewModel = mViewModel;

        java.lang.String viewModelTextInputGet = null;
        java.lang.String viewModelResultTextGet = null;

        // 0xf is the union of bits 1, 2, 4 and 8, so any dirty state leads to reading the model.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 1, 4 and 8: a textInput change, a new model or a full pass. For
            // example, flags of 2 (only resultText changed) give 2 & 0xd = 0, so textInput is
            // neither read nor re-registered.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelTextInput = null;
                if (viewModel != null) {
                    viewModelTextInput = viewModel.textInput;
                }
                // Registering under slot 0 moves the change listener from any previous observable
                // to this one, or removes it when the value is null.
                updateRegistration(0, viewModelTextInput);
                if (viewModelTextInput != null) {
                    viewModelTextInputGet = viewModelTextInput.get();
                }
            }
            // 0xe covers bits 2, 4 and 8; this is the resultText counterpart of the block above.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelResultText = null;
                if (viewModel != null) {
                    viewModelResultText = viewModel.resultText;
                }
                updateRegistration(1, viewModelResultText);
                if (viewModelResultText != null) {
                    viewModelResultTextGet = viewModelResultText.get();
                }
            }
        }
        // firstEditText shows resultText, and it is written under the same mask as the read, so a
        // skipped read never overwrites the text with its null placeholder.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, viewModelResultTextGet);
        }
        // The watchers are installed only on a full pass. After that, each text change in a field
        // fires the matching listener below.
        if ((dirtyFlags & 8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, primaryTextListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondaryTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // secondEditText shows textInput, and SecondaryTextListener mirrors edits back into
            // it.
            TextViewBindingAdapter.setText(this.secondEditText, viewModelTextInputGet);
        }
    }

    /**
     * Copies firstEditText's text into the model's resultText and does nothing when the model or
     * that field is null. The set fires onChangeViewModelResultText and a rebind;
     * TextViewBindingAdapter.setText skips unchanged text, so the round trip stops there.
     */
    private class PrimaryTextListener implements InverseBindingListener {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(firstEditText);
            WenanActVM viewModel = mViewModel;
            if(viewModel != null){
                ObservableField<String> resultText = viewModel.resultText;
                if(resultText != null){
                    resultText.set(textString);
                }
            }
        }
    }

    /**
     * Works the same way as PrimaryTextListener, but for secondEditText and textInput.
     */
    private class SecondaryTextListener implements InverseBindingListener {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(secondEditText);
            WenanActVM viewModel = mViewModel;
            if(viewModel != null){
                ObservableField<String> textInput = viewModel.textInput;
                if(textInput != null){
                    textInput.set(textString);
                }
            }
        }
    }

}
