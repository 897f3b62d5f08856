/*
 * Supplies the voice picker binding with view lookup only. The constructor maps the root and three
 * views by id and hands the three views to the base class. Flag bookkeeping lets the base class's
 * rebind cycle run, but executeBindings only clears the flags and writes nothing to the views.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.vm.ChooseViocerActVM;
import com.quavibex.vadioutil.widget.EgAudioPlayer;
import com.google.android.material.tabs.TabLayout;

public class ActChooseVoiceBindingImpl extends ActChooseVoiceBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 1 to 3; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioPlayer, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    /**
     * Starts at -1, so hasPendingBindings reports true until the first executeBindings; the
     * constructor's invalidateAll then sets bit 2.
     */
    public long mDirtyFlags = -1L;

    public ActChooseVoiceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ActChooseVoiceBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (EgAudioPlayer) bindings[1], (TabLayout) bindings[2], (ViewPager2) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings false until the
            // next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true means a caller that sets id 1 sees success; other ids get false.
        if (1 == variableId) {
            // The view model is accepted but not kept by this binding.
            ChooseViocerActVM vm = (ChooseViocerActVM) variable;
            return true;
        }
        return false;
    }

    @Override
    public final void refreshViews() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever leads to a rebind, which matches the zero
        // observed slots.
        return false;
    }
}
