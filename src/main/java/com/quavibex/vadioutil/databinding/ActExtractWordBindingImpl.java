/*
 * Binds an EtractWordVM to the word-extraction layout and switches two dividers between VISIBLE
 * and INVISIBLE from the integer in its extractState observable. The view model is set through
 * setVariable, changes in the observable come in through onFieldChange, and both only set dirty
 * bits and request a rebind. executeBindings then takes those bits under the lock, re-reads the
 * value and applies both visibilities together.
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

public class ActExtractWordBindingImpl extends ActExtractWordBinding  {

    /**
     * Keys are view ids and values are array slots 3 to 8; slots 0 to 2 hold the root and the two
     * tagged dividers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(2131362907, 3);
        sViewsWithIds.put(2131362884, 4);
        sViewsWithIds.put(2131362841, 5);
        sViewsWithIds.put(2131362628, 6);
        sViewsWithIds.put(2131362627, 7);
        sViewsWithIds.put(2131362892, 8);
    }

    /**
     * mapBindings fills 9 slots from one walk of the tree before the private constructor casts
     * them.
     */
    public ActExtractWordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActExtractWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (View) bindings[1]
            , (View) bindings[4]
            , (ViewPager2) bindings[8]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Only the root and the two bound dividers carried binding tags, so only they are reset to
        // null.
        this.firstDivider.setTag(null);
        this.thirdDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 alone falls inside the 0x7 mask, so the next pass recomputes both dividers.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 1 stores the view model inline, sets bit 0x2, notifies listeners and schedules a rebind;
     * other ids return false. A value that is not an EtractWordVM fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            this.viewModel = (EtractWordVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExtractState(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts; it sets bit 0x1 and returns true so a rebind follows.
     */
    private boolean onChangeExtractState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock so changes during the update are kept for a later
     * pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int BfirstDividerAttrAndroidVisibility = 0;
        ObservableField<Integer> extractState = null;
        int extractStateGetInt = 0;
        boolean extractStateIntOne = false;
        int BthirdDividerAttrAndroidVisibility = 0;
        EtractWordVM viewModel = this.viewModel;
        boolean extractStateIntZero = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.extractState
                    extractState = viewModel.extractState;
                }
                // Re-registering each pass moves the listener to the observable of the current
                // view model.
                updateRegistration(0, extractState);

                // read viewModel.extractState.get(), null counts as 0
                extractStateGetInt = ViewDataBinding.safeUnbox(extractState != null ? extractState.get() : null);

                // Example: 1 makes thirdDivider VISIBLE and firstDivider INVISIBLE; 0 or null does
                // the reverse; 2 leaves both INVISIBLE.
                extractStateIntOne = (extractStateGetInt) == (1);
                extractStateIntZero = (extractStateGetInt) == (0);
            if((dirtyFlags & 0x7L) != 0) {
                if(extractStateIntOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(extractStateIntZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // INVISIBLE keeps each divider's space in the layout, so switching state doesn't
                // shift the surrounding views.
                if (extractStateIntOne) {
                    BthirdDividerAttrAndroidVisibility = View.VISIBLE;
                }
                else {
                    BthirdDividerAttrAndroidVisibility = View.INVISIBLE;
                }
                if (extractStateIntZero) {
                    BfirstDividerAttrAndroidVisibility = View.VISIBLE;
                }
                else {
                    BfirstDividerAttrAndroidVisibility = View.INVISIBLE;
                }
        }
        // Both dividers are set together in one step, and only when a trigger bit was present.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstDivider.setVisibility(BfirstDividerAttrAndroidVisibility);
            this.thirdDivider.setVisibility(BthirdDividerAttrAndroidVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
