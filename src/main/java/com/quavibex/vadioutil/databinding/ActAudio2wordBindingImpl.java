/*
 * Keeps the audio screen's title and two images in step with an Audio2WordActVM. Two observable
 * fields of the model are watched: sourceText in slot 0 and loading in slot 1. A change to either
 * field, a new model or a full refresh each sets a bit in mDirtyFlags and leads to a rebind.
 * executeBindings then takes and clears the bits under the lock and recomputes only what the set
 * bits touch: the image visibility from loading and the title text from sourceText.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.vm.Audio2WordActVM;
import com.quavibex.vadioutil.widget.ExoAudioView;

public class ActAudio2wordBindingImpl extends ActAudio2wordBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 4 to 7; slots 0 to 3 hold the root, the title and the two images,
        // which are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.audioView, 5);
        sViewsWithIds.put(R.id.statusView, 6);
        sViewsWithIds.put(R.id.durationView, 7);
    }

    /**
     * Bits: 1 means sourceText changed, 2 loading changed, 4 view model replaced and 8 full
     * refresh; starting at -1 marks all dirty until invalidateAll sets 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    public ActAudio2wordBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the superclass.
    private ActAudio2wordBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass fields audioView, titleView, durationView and statusView take slots 5, 1,
        // 7 and 6 in that order.
        super(bindingComponent, root, (ExoAudioView) bindings[5], (TextView) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
        // Views that are not kept as fields are still type-checked.
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The two images are kept as fields because executeBindings sets their visibility.
        this.firstImage = (ImageView) bindings[2];
        this.firstImage.setTag((Object) null);
        this.secondImage = (ImageView) bindings[3];
        this.secondImage.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setVm(@Nullable Audio2WordActVM vm) {
        this.mVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Audio2WordActVM vm = this.mVm;
        // Mask 14 is bits 2, 4 and 8, the inputs that affect the images; if only the title
        // changes, 1 & 14 = 0 and visibility is left alone.
        long dirtyFlagsTwo = dirtyFlags & 14;
        int firstImageViewVISIBILITYAND23Value = 0;
        String titleViewAndroidTextString = null;
        if (dirtyFlagsTwo != 0) {
            boolean vmLoadingBoolean = false;
            ObservableField<Boolean> vmLoading = null;
            if (vm != null) {
                vmLoading = vm.loading;
            }
            updateRegistration(1, vmLoading);
            // A null model or a null field value unboxes to false.
            vmLoadingBoolean = ViewDataBinding.safeUnbox(vmLoading != null ? (Boolean) vmLoading.get() : null);
            if (dirtyFlagsTwo != 0) {
                // Bits 32 and 16 record, in the local copy only, whether loading was true or
                // false.
                dirtyFlags |= ((vmLoadingBoolean) ? 32 : 16);
            }

            // Loading hides both images and otherwise shows them, so with no model they stay
            // VISIBLE.
            firstImageViewVISIBILITYAND23Value = ((vmLoadingBoolean) ? View.GONE : View.VISIBLE);
        }
        // Mask 13 is bits 1, 4 and 8, the inputs that affect the title, so a loading change alone
        // (bit 2) skips this block.
        long dirtyFlagsThree = dirtyFlags & 13;
        if (dirtyFlagsThree != 0) {
            ObservableField<String> vmSourceText = null;
            if (vm != null) {
                vmSourceText = vm.sourceText;
            }
            // Slot 0 is registered again on each pass that reads the text, so after a new model is
            // set its own field is the one observed.
            updateRegistration(0, vmSourceText);
            if (vmSourceText != null) {
                titleViewAndroidTextString = vmSourceText.get();
            }
        }
        if ((dirtyFlags & 14) != 0) {
            this.firstImage.setVisibility(firstImageViewVISIBILITYAND23Value);
            this.secondImage.setVisibility(firstImageViewVISIBILITYAND23Value);
        }
        if (dirtyFlagsThree != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidTextString);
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
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 1 and slot 1 to bit 2, matching the masks in executeBindings; any
        // other slot or field id returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                ObservableField<?> sourceText = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ObservableField<?> loading = (ObservableField<?>) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1, the view model, is accepted.
        if (1 == variableId) {
            this.setVm((Audio2WordActVM) variable);
            return true;
        }
        return false;
    }
}
