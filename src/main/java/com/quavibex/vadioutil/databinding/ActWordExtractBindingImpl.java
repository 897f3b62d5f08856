/*
 * Switches two views between visible and invisible from the integer extractState of an
 * EtractWordVM. setVariable stores the model, and a change in extractState marks the binding dirty
 * through onFieldChange. Each executeBindings pass reads the state once and applies both
 * visibilities. Dirty bits are 1 for extractState, 2 for the model and 4 for the full pass set by
 * invalidateAll.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.vm.EtractWordVM;

public class ActWordExtractBindingImpl extends ActWordExtractBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the two visibility-driven views and have no entry here; the table
        // fills slots 3 through 8, so mapBindings gets nine slots.
        sViewsWithIds.put(2131362907, 3);
        sViewsWithIds.put(2131362884, 4);
        sViewsWithIds.put(2131362841, 5);
        sViewsWithIds.put(2131362628, 6);
        sViewsWithIds.put(2131362627, 7);
        sViewsWithIds.put(2131362892, 8);
    }

    public long mDirtyFlags;

    public ActWordExtractBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActWordExtractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((View) (bindings[1])), ((View) (bindings[2])));
        // Views without a field are still type-checked
        TextView text7 = (TextView) bindings[7];
        TextView text6 = (TextView) bindings[6];
        View view5 = (View) bindings[5];
        View view4 = (View) bindings[4];
        ViewPager2 pager = (ViewPager2) bindings[8];
        View view3 = (View) bindings[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside the 0x7 mask, so the first pass computes and applies both
            // visibilities.
            mDirtyFlags = 4L;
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
            // Id 1 stores the model directly instead of going through a setter; bit 2 then makes
            // the next pass re-register and re-read extractState from the new model.
            this.mViewModel = (EtractWordVM) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, registered to extractState in executeBindings; any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExtractState((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelExtractState(ObservableField<Integer> ViewModelExtractState, int fieldId) {
        // Field id 0 stands for the whole value; returning true lets the base class schedule the
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int firstViewVisibility = 0;
        int secondViewVisibility = 0;
        boolean extractStateIsOne = false;
        boolean extractStateIsZero = false;
        ObservableField<Integer> viewModelExtractState = null;
        int viewModelExtractStateGetUnbox = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass schedules a new one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EtractWordVM viewModel = mViewModel;

        // 0x7 covers all three dirty bits, so any change recomputes both visibilities.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelExtractState = viewModel.extractState;
            }
            updateRegistration(0, viewModelExtractState);

            // safeUnbox turns a null model, null field or null value into 0, so a missing state
            // counts as 0 and shows firstView.
            viewModelExtractStateGetUnbox = ViewDataBinding.safeUnbox(viewModelExtractState != null ? viewModelExtractState.get() : null);

            // The two tests exclude each other, so at most one view is visible, and any value
            // other than 0 or 1 hides both. For example, a state of 1 makes firstView INVISIBLE
            // and secondView VISIBLE.
            extractStateIsOne = viewModelExtractStateGetUnbox == 1;
            extractStateIsZero = viewModelExtractStateGetUnbox == 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (extractStateIsOne) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (extractStateIsZero) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // INVISIBLE keeps each view's space in the layout, so hiding one view does not shift
            // the other.
            secondViewVisibility = extractStateIsOne ? View.VISIBLE : View.INVISIBLE;
            firstViewVisibility = extractStateIsZero ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstView.setVisibility(firstViewVisibility);
            this.secondView.setVisibility(secondViewVisibility);
        }
    }

}
