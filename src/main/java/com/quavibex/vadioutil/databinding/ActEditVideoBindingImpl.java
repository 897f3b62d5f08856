/*
 * Binds one view-model variable to an activity layout and keeps five container layouts' visibility
 * in step with an integer ObservableField on that view model. Setting the vm, a change in that
 * observable, or invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object's lock, re-reads the value and applies the
 * visibilities. The constructor must let mapBindings fill every view slot before the super
 * constructor stores the views, since all the fields come from that one array.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.EditVideoActVM;
import com.quavibex.vadioutil.widget.ExoVideoView;
import com.quavibex.vadioutil.widget.seekbar.BubbleSeekBar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Drives five layouts from EditVideoActVM.selectedTask. The values 2, 3, 5, 6 and 8 each show one
 * layout and hide the other four.
 */
public class ActEditVideoBindingImpl extends ActEditVideoBinding  {

    /**
     * Keys are view ids from the layout and values are slots in the array mapBindings fills; these
     * slots run from 6 to 48, after the root at 0 and the tagged, bound views at 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        sViewsWithIds.put(2131362863, 6);
        sViewsWithIds.put(2131362182, 7);
        sViewsWithIds.put(2131362791, 8);
        sViewsWithIds.put(2131362039, 9);
        sViewsWithIds.put(2131362504, 10);
        sViewsWithIds.put(2131362856, 11);
        sViewsWithIds.put(2131362738, 12);
        sViewsWithIds.put(2131362894, 13);
        sViewsWithIds.put(2131362271, 14);
        sViewsWithIds.put(2131361966, 15);
        sViewsWithIds.put(2131362450, 16);
        sViewsWithIds.put(2131362836, 17);
        sViewsWithIds.put(2131362452, 18);
        sViewsWithIds.put(2131362898, 19);
        sViewsWithIds.put(2131362899, 20);
        sViewsWithIds.put(2131362881, 21);
        sViewsWithIds.put(2131362465, 22);
        sViewsWithIds.put(2131362057, 23);
        sViewsWithIds.put(2131362755, 24);
        sViewsWithIds.put(2131362154, 25);
        sViewsWithIds.put(2131362879, 26);
        sViewsWithIds.put(2131362192, 27);
        sViewsWithIds.put(2131362608, 28);
        sViewsWithIds.put(2131362910, 29);
        sViewsWithIds.put(2131362629, 30);
        sViewsWithIds.put(2131362857, 31);
        sViewsWithIds.put(2131362611, 32);
        sViewsWithIds.put(2131361981, 33);
        sViewsWithIds.put(2131362612, 34);
        sViewsWithIds.put(2131362763, 35);
        sViewsWithIds.put(2131362493, 36);
        sViewsWithIds.put(2131362911, 37);
        sViewsWithIds.put(2131362158, 38);
        sViewsWithIds.put(2131362261, 39);
        sViewsWithIds.put(2131362460, 40);
        sViewsWithIds.put(2131362262, 41);
        sViewsWithIds.put(2131362255, 42);
        sViewsWithIds.put(2131362455, 43);
        sViewsWithIds.put(2131362256, 44);
        sViewsWithIds.put(2131362902, 45);
        sViewsWithIds.put(2131362900, 46);
        sViewsWithIds.put(2131362882, 47);
        sViewsWithIds.put(2131362491, 48);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView3;
    /**
     * Container in slot 4, shown only when selectedTask holds 6; mboundView3 in slot 3 is the one
     * shown for 5.
     */
    @NonNull
    public final ConstraintLayout mboundView4;

    /**
     * Walks the inflated tree once with mapBindings into 49 slots, then passes the array on so
     * each slot can be cast to its view type.
     */
    public ActEditVideoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, null, sViewsWithIds));
    }
    private ActEditVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ColorSeekBar) bindings[33]
            , (ExoVideoView) bindings[9]
            , (EditText) bindings[23]
            , (Group) bindings[25]
            , (Group) bindings[38]
            , (ImageView) bindings[42]
            , (ImageView) bindings[44]
            , (ImageView) bindings[39]
            , (ImageView) bindings[41]
            , (ImageView) bindings[14]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[18]
            , (RecyclerView) bindings[43]
            , (RecyclerView) bindings[40]
            , (RecyclerView) bindings[22]
            , (BubbleSeekBar) bindings[48]
            , (SeekBar) bindings[36]
            , (FrameLayout) bindings[10]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[35]
            , (TextView) bindings[8]
            , (View) bindings[31]
            , (View) bindings[6]
            , (View) bindings[26]
            , (View) bindings[13]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[46]
            , (View) bindings[45]
            , (View) bindings[29]
            , (View) bindings[37]
            );
        // The root and the five bound views carried tags that let mapBindings find them; with the
        // views now held in fields, the tags are reset to null.
        this.selectedTwoLayout.setTag(null);
        this.selectedEightLayout.setTag(null);
        this.selectedThreeLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every field is set, so the first executeBindings pass computes all five
        // visibilities.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in; that bit alone passes the 0x7 mask in executeBindings
     * and forces a full recompute.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, which includes the all-ones starting value of mDirtyFlags.
     */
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
     * Only id 1 is accepted and is routed to setVm; any other id returns false so the caller knows
     * this layout has no such variable. A non-EditVideoActVM value for id 1 fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((EditVideoActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before setting bit 0x2 so the next pass reads the new vm;
     * notifyPropertyChanged(1) informs listeners on this binding and requestRebind schedules the
     * pass. A null vm leads that pass to read no observable and hide all five layouts.
     */
    @Override
    public final void setVm(@Nullable EditVideoActVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only registration this binding makes (selectedTask); false for other
     * ids tells the base class no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelected(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true; any other id is ignored.
     */
    private boolean onChangeVmSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing mDirtyFlags under the lock means a change arriving while views are
     * being updated sets fresh bits and gets its own pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedTwoVisibility = 0;
        int selectedEightVisibility = 0;
        int selectedThreeVisibility = 0;
        int selectedFiveVisibility = 0;
        int selectedSixVisibility = 0;
        ObservableField<Integer> vmSelected = null;
        EditVideoActVM vm = this.vm;
        int vmSelectedGetInt = 0;
        boolean vmSelectedIntEight = false;
        boolean vmSelectedIntSix = false;
        boolean vmSelectedIntTwo = false;
        boolean vmSelectedIntThree = false;
        boolean vmSelectedIntFive = false;

        // Each of the three trigger bits leads to the same work: the value is re-read and all five
        // visibilities recomputed, whether the vm was replaced, its observable fired or everything
        // was invalidated.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.selected
                    vmSelected = vm.selectedTask;
                }
                // Registering on every pass follows the vm's current observable, so after a vm
                // swap, changes to the new selectedTask come back through onFieldChange as local
                // field 0.
                updateRegistration(0, vmSelected);

                // read vm.selected.get(), null counts as 0
                vmSelectedGetInt = ViewDataBinding.safeUnbox(vmSelected != null ? vmSelected.get() : null);

                // At most one of these can be true; for example 6 makes only vmSelectedIntSix
                // true, so mboundView4 becomes VISIBLE and the rest GONE, while 0 or 7 leaves all
                // five GONE.
                vmSelectedIntFive = (vmSelectedGetInt) == (5);
                vmSelectedIntTwo = (vmSelectedGetInt) == (2);
                vmSelectedIntEight = (vmSelectedGetInt) == (8);
                vmSelectedIntSix = (vmSelectedGetInt) == (6);
                vmSelectedIntThree = (vmSelectedGetInt) == (3);
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedIntFive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedIntTwo) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedIntEight) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedIntSix) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(vmSelectedIntThree) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // GONE takes the hidden layouts out of measurement, so the single visible one gets
                // the space.
                if (vmSelectedIntSix) {
                    selectedSixVisibility = View.VISIBLE;
                }
                else {
                    selectedSixVisibility = View.GONE;
                }
                if (vmSelectedIntFive) {
                    selectedFiveVisibility = View.VISIBLE;
                }
                else {
                    selectedFiveVisibility = View.GONE;
                }
                if (vmSelectedIntEight) {
                    selectedEightVisibility = View.VISIBLE;
                }
                else {
                    selectedEightVisibility = View.GONE;
                }
                if (vmSelectedIntTwo) {
                    selectedTwoVisibility = View.VISIBLE;
                }
                else {
                    selectedTwoVisibility = View.GONE;
                }
                if (vmSelectedIntThree) {
                    selectedThreeVisibility = View.VISIBLE;
                }
                else {
                    selectedThreeVisibility = View.GONE;
                }
        }
        // Views are touched only when a trigger bit was set; a pass that finds no bits, such as a
        // second call right after the first, leaves the visibilities as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            this.selectedTwoLayout.setVisibility(selectedTwoVisibility);
            this.selectedEightLayout.setVisibility(selectedEightVisibility);
            this.selectedThreeLayout.setVisibility(selectedThreeVisibility);
            this.mboundView3.setVisibility(selectedFiveVisibility);
            this.mboundView4.setVisibility(selectedSixVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
