/*
 * Keeps the text views of a video screen in step with an MganWordVideoVM. Assigning the model sets
 * bit 4 of mDirtyFlags, and a notice from any of four observed fields sets one of bits 0 to 3
 * through onFieldChange. No view changes until executeBindings runs, takes and clears the flags
 * under the lock, re-registers the affected observables and writes only the views whose masks
 * match.
 */
package com.quavibex.vadioutil.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.vm.MganWordVideoVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

/**
 * Binds checkResult, selectLabel, sensitiveMessage and isSensitive from MganWordVideoVM. videoView, group and
 * dividerView are only looked up by id and get no expressions.
 */
public class FmMingWordVideoBindingImpl extends FmMingWordVideoBinding  {

    /**
     * Maps view ids to slots 4 to 8 of the nine-slot array. Slots 4, 5 and 8 become videoView,
     * dividerView and group.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362038, 4);
        sViewsWithIds.put(2131362859, 5);
        sViewsWithIds.put(2131362179, 6);
        sViewsWithIds.put(2131362751, 7);
        sViewsWithIds.put(2131362152, 8);
    }

    public FmMingWordVideoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks root once and fills nine slots. Slot 0 is the NestedScrollView root,
        // and slots 1 to 3 become titleView, subtitleView and durationView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FmMingWordVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ExoVideoView) bindings[4]
            , (Group) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // Field initialisers run after the superclass constructor, so mDirtyFlags is all ones at
        // this point. invalidateAll lowers it to 0x20 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A lone 0x20 refreshes everything, because each mask tested in executeBindings
                // includes bit 5.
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
        if (1 == variableId) {
            setViewModel((MganWordVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable MganWordVideoVM ViewModel) {
        // Null is accepted. The next pass unregisters all four slots, sets the three texts to null
        // and leaves durationView INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 sits in the 0x31, 0x32, 0x34 and 0x38 masks, so every field of the new model
            // is re-read.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot given to updateRegistration: 0 selectLabel, 1 isSensitive, 2
        // checkResult, 3 sensitiveMessage. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelDuration((ObservableField<Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks a bit. The three
        // handlers below follow the same rule with 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableField<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<Spanned> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(ObservableField<Spanned> ViewModelDuration, int fieldId) {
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
        // Copying and zeroing in one locked step means a notice arriving mid-pass sets fresh bits
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned viewModelDurationGet = null;
        String viewModelSubtitleGet = null;
        int viewModelLoadingVisibility = 0;
        Spanned viewModelTitleGet = null;
        MganWordVideoVM viewModel = mViewModel;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<Spanned> viewModelDuration = null;
        ObservableField<Spanned> viewModelTitle = null;
        boolean viewModelLoadingGet = false;
        ObservableField<Boolean> viewModelLoading = null;

        // All later masks lie inside 0x3f, so with no bit set nothing is read or written.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectLabel
                    viewModelSubtitle = viewModel.selectLabel;
                    // read viewModel.isSensitive
                    viewModelLoading = viewModel.isSensitive;
                    // read viewModel.checkResult
                    viewModelTitle = viewModel.checkResult;
                    // read viewModel.sensitiveMessage
                    viewModelDuration = viewModel.sensitiveMessage;
                }
            // Example: after selectLabel.set(...) the flags are 0x1. Only 0x31 matches, so
            // subtitleView is rewritten while titleView, durationView's text and its visibility
            // stay as they were.
            if ((dirtyFlags & 0x31L) != 0) {
                    updateRegistration(0, viewModelSubtitle);
                    if (viewModelSubtitle != null) {
                        // read viewModel.selectLabel.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // safeUnbox maps a null field or a null Boolean to false.
                    updateRegistration(1, viewModelLoading);
                    // read viewModel.isSensitive.get()
                    viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    viewModelLoadingVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    updateRegistration(2, viewModelTitle);
                    if (viewModelTitle != null) {
                        // read viewModel.checkResult.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    updateRegistration(3, viewModelDuration);
                    if (viewModelDuration != null) {
                        // read viewModel.sensitiveMessage.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
        }
        // Each write repeats the mask of the block that read its value, so a view is never given a
        // null left over from a skipped block.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.durationView, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // durationView's visibility follows isSensitive. When isSensitive is false or
            // null the view becomes INVISIBLE but keeps its space.
            this.durationView.setVisibility(viewModelLoadingVisibility);
        }
    }
    // dirty flag: bits 0-3 view model fields, bit 4 view model, bit 5 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
