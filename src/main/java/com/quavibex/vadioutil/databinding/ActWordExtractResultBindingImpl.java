/*
 * Shows two strings from a WordResultVM, a result text and a word count, in two text views and
 * keeps them current. Setting the model or changing either ObservableField sets a dirty bit and
 * requests a rebind. executeBindings then re-reads only the fields whose bits are set and pushes
 * them into their views. Dirty bits are 1 for wordCountText, 2 for resultText, 4 for the model and
 * 8 for the full pass from invalidateAll.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.vm.WordResultVM;

public class ActWordExtractResultBindingImpl extends ActWordExtractResultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the two bound text views, have no entry here; the table fills slots 3
        // through 9.
        sViewsWithIds.put(2131362682, 3);
        sViewsWithIds.put(2131362700, 4);
        sViewsWithIds.put(2131362237, 5);
        sViewsWithIds.put(2131362185, 6);
        sViewsWithIds.put(2131362597, 7);
        sViewsWithIds.put(2131362671, 8);
        sViewsWithIds.put(2131362159, 9);
    }

    public long mDirtyFlags;

    public ActWordExtractResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots are the root, the two bound views and the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActWordExtractResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((Group) (bindings[9])), ((ImageView) (bindings[5])), ((TextView) (bindings[1])), ((TextView) (bindings[8])), ((TextView) (bindings[3])), ((TextView) (bindings[2])), ((TextView) (bindings[4])));
        // Views without a field are still type-checked
        ImageView image6 = (ImageView) bindings[6];
        TextView text7 = (TextView) bindings[7];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.resultText.setTag(null);
        this.wordCountText.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both 0xd and 0xe, so the first pass reads and shows both strings; for
            // example, 8 & 0xd = 8, which is nonzero.
            mDirtyFlags = 8;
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
        if (1 == variableId) {
            // Id 1 goes through setViewModel; any other id returns false so the caller knows the
            // variable was not consumed.
            setViewModel(((WordResultVM) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable WordResultVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, so a new model refreshes both views and moves both
            // registrations to the new model's fields.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local ids match updateRegistration in executeBindings: 0 is wordCountText and 1 is
        // resultText.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWordCountText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelResultText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWordCountText(ObservableField<String> ViewModelWordCountText, int fieldId) {
        // Field id 0 stands for the whole observable value; returning true lets the base class
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelResultText(ObservableField<String> ViewModelResultText, int fieldId) {
        // Same rule as above, but bit 2 limits the refresh to resultText.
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
        java.lang.String viewModelWordCountTextGet = null;
        java.lang.String viewModelResultTextGet = null;
        // The flags are snapshotted and cleared under the lock, so updates made during the pass
        // set new bits and cause another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WordResultVM viewModel = mViewModel;

        // 0xf is the union of all four dirty bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers bits 1, 4 and 8. For example, flags of 2 (only resultText changed) give 2
            // & 0xd = 0, so wordCountText is skipped and keeps its current registration.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelWordCountText = null;
                if (viewModel != null) {
                    viewModelWordCountText = viewModel.wordCountText;
                }
                // Slot 0 now tracks this observable; a null value removes the listener from
                // whatever was registered before.
                updateRegistration(0, viewModelWordCountText);
                if (viewModelWordCountText != null) {
                    viewModelWordCountTextGet = viewModelWordCountText.get();
                }
            }
            // 0xe covers bits 2, 4 and 8, the resultText counterpart of the block above.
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
        // Each view is written only under its own mask, so a skipped read never writes its null
        // placeholder over text already shown.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.resultText, viewModelResultTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.wordCountText, viewModelWordCountTextGet);
        }
    }

}
