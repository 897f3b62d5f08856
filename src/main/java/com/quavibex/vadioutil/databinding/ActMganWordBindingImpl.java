/*
 * Shows one of three state views according to the view model's wordCount. A value of 0, 1 or 2
 * makes stateZeroView, stateOneView or stateTwoView VISIBLE and the other two INVISIBLE. The
 * remaining views are only located from the layout and receive no data here. A new view model sets
 * bit 0x2 and a change of wordCount sets bit 0x1, and each requests a rebind. executeBindings then
 * takes the bits, re-reads wordCount, re-registers its listener and applies all three visibilities
 * together.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.BR;
import com.quavibex.vadioutil.vm.MganWordVM;

public class ActMganWordBindingImpl extends ActMganWordBinding {

    /**
     * Maps view ids to bindings slots 4 to 17; slots 0 to 3 are the root and the three state
     * views, found by their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362907, 4);
        sViewsWithIds.put(2131362886, 5);
        sViewsWithIds.put(2131362885, 6);
        sViewsWithIds.put(2131362841, 7);
        sViewsWithIds.put(2131362628, 8);
        sViewsWithIds.put(2131362574, 9);
        sViewsWithIds.put(2131362627, 10);
        sViewsWithIds.put(2131362892, 11);
        sViewsWithIds.put(2131362581, 12);
        sViewsWithIds.put(2131362864, 13);
        sViewsWithIds.put(2131362860, 14);
        sViewsWithIds.put(2131362580, 15);
        sViewsWithIds.put(2131362583, 16);
        sViewsWithIds.put(2131362572, 17);
    }

    public ActMganWordBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 slots: the highest slot in the id map is 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ActMganWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 10 and 8 become labelView, wordView and countView. The state views come from
        // slots 1 to 3, and bottomView comes from slot 4.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.stateZeroView.setTag(null);
        this.stateOneView.setTag(null);
        this.stateTwoView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind so the state views match wordCount from the start.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that guards all work in executeBindings, so it
                // forces a full pass.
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
        // 1 is the BR id of the view model. Other ids return false, and a value of another type
        // fails the cast.
        if (1 == variableId) {
            setMganWordViewModel((MganWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMganWordViewModel(@Nullable MganWordVM MganWordViewModel) {
        this.viewModel = MganWordViewModel;
        synchronized(this) {
            // Bit 0x2 is inside 0x7, so a new view model triggers re-reading and re-registering
            // wordCount.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is wordCount, the only field registered. Its ObservableField.set reports BR._all,
        // which raises bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeMganWordViewModelWordCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMganWordViewModelWordCount(androidx.databinding.ObservableField<java.lang.Integer> MganWordViewModelWordCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a wordCount change during binding sets new bits, and
        // another pass follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelWordCountGetEquals1ViewVISIBLEViewINVISIBLE = 0;
        int viewModelWordCountGetEquals2ViewVISIBLEViewINVISIBLE = 0;
        int viewModelWordCountGetEquals0ViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelWordCount = null;
        MganWordVM viewModel = this.viewModel;
        java.lang.Integer viewModelWordCountGet = null;
        boolean viewModelWordCountGetEquals1 = false;
        boolean viewModelWordCountGetEquals2 = false;
        boolean viewModelWordCountGetEquals0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Each flag in the mask (0x1 for wordCount, 0x2 for the view model, 0x4 for a full
            // invalidation) leads to the same work, so all three visibilities are recomputed
            // together.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wordCount
                        viewModelWordCount = viewModel.wordCount;
                    }
                    // Keeps slot 0 listening to the current wordCount field, or releases it when
                    // there is no view model or no field.
                    updateRegistration(0, viewModelWordCount);


                    // safeUnbox turns a null Integer into 0, so a missing view model, a missing
                    // field or a null value shows stateZeroView. For example, wordCount 2 gives
                    // false, true and false for the ==1, ==2 and ==0 tests; a value such as 5
                    // gives all false and hides every state view.
                    if (viewModelWordCount != null) {
                        // read viewModel.wordCount.get()
                        viewModelWordCountGet = viewModelWordCount.get();
                    }


                    // read viewModel.wordCount.get() == 1
                    viewModelWordCountGetEquals1 = ViewDataBinding.safeUnbox(viewModelWordCountGet) == 1;
                    // read viewModel.wordCount.get() == 2
                    viewModelWordCountGetEquals2 = ViewDataBinding.safeUnbox(viewModelWordCountGet) == 2;
                    // read viewModel.wordCount.get() == 0
                    viewModelWordCountGetEquals0 = ViewDataBinding.safeUnbox(viewModelWordCountGet) == 0;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelWordCountGetEquals1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelWordCountGetEquals2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelWordCountGetEquals0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.wordCount.get() == 1 ? View.VISIBLE : View.INVISIBLE
                    viewModelWordCountGetEquals1ViewVISIBLEViewINVISIBLE = ((viewModelWordCountGetEquals1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.wordCount.get() == 2 ? View.VISIBLE : View.INVISIBLE
                    viewModelWordCountGetEquals2ViewVISIBLEViewINVISIBLE = ((viewModelWordCountGetEquals2) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.wordCount.get() == 0 ? View.VISIBLE : View.INVISIBLE
                    viewModelWordCountGetEquals0ViewVISIBLEViewINVISIBLE = ((viewModelWordCountGetEquals0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The views are made INVISIBLE rather than GONE, so hidden state views still keep their
        // place in the ConstraintLayout.
        if ((dirtyFlags & 0x7L) != 0) {

            this.stateZeroView.setVisibility(viewModelWordCountGetEquals0ViewVISIBLEViewINVISIBLE);
            this.stateOneView.setVisibility(viewModelWordCountGetEquals1ViewVISIBLEViewINVISIBLE);
            this.stateTwoView.setVisibility(viewModelWordCountGetEquals2ViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wordCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.wordCount.get() == 1 ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): viewModel.wordCount.get() == 1 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.wordCount.get() == 2 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewModel.wordCount.get() == 2 ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.wordCount.get() == 0 ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): viewModel.wordCount.get() == 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
