/*
 * Binds a header with an EditText and a label to an RmVideoTagVM both ways. videoUrl flows into
 * the edit text and confirmText into the label, and text the user types flows back into videoUrl
 * through tagTextListener. Setting the view model and invalidateAll set dirty bits, and set() on a
 * watched field raises its bit through onFieldChange. executeBindings takes and clears the bits
 * under the lock, rereads the fields whose masks match, and attaches the text watcher only on a
 * full invalidation.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.frm.RmVideoTagVM;

public class HeaderRmVideoTagBindingImpl extends HeaderRmVideoTagBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These five views are found by id in slots 3 to 7, and the bound edit text and label come
        // from slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagEdit, 3);
        sViewsWithIds.put(R.id.tagEditLine, 4);
        sViewsWithIds.put(R.id.viewOne, 5);
        sViewsWithIds.put(R.id.tagRecyclerView, 6);
        sViewsWithIds.put(R.id.viewTwo, 7);
    }
    // listeners
    public InverseBindingListener tagTextListener = new InverseBindingListener() {
        // Runs on each text change in tagEdit. It reads the current text and stores it in
        // viewModel.videoUrl. When the view model or its field is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.videoUrl.get()
            //         is viewModel.videoUrl.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tagEdit);
            // viewModel.videoUrl
            androidx.databinding.ObservableField<java.lang.String> viewModelVideoUrl = null;
            // viewModel.videoUrl != null
            boolean viewModelVideoUrlJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.quavibex.vadioutil.frm.RmVideoTagVM viewModel = HeaderRmVideoTagBindingImpl.this.viewModel;



            // The view model is read from the outer binding on every call, so a view model set
            // later is used without reattaching the listener.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelVideoUrl = viewModel.videoUrl;

                viewModelVideoUrlJavaLangObjectNull = (viewModelVideoUrl) != (null);
                if (viewModelVideoUrlJavaLangObjectNull) {




                    // This set() raises flag 0x1 through slot 0, so a rebind writes the same
                    // string back. TextViewBindingAdapter.setText leaves the view alone when the
                    // content is unchanged, which keeps typing from looping.
                    viewModelVideoUrl.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public HeaderRmVideoTagBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 8 slots cover indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HeaderRmVideoTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags on the bound edit text, the root and the label are cleared after the views are
        // collected.
        this.tagEdit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initializer value with flag 0x8 and schedules the first
        // rebind, which also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. It is in both the 0xd and 0xe masks and is the only bit tested
                // before setTextWatcher.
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
        // Id 1 is the only variable id accepted. Others return false.
        if (1 == variableId) {
            setViewModel((RmVideoTagVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RmVideoTagVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the 0xd and 0xe masks, so both fields are reread. It is not in the 0x8
            // test, so the watcher is not attached again.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is videoUrl and slot 1 is confirmText, matching the updateRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoUrl, int fieldId) {
        // Only field id 0, which ObservableField.set sends, marks the field dirty. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmText(androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmText, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing in one locked step means that edits arriving during the pass,
            // such as those from tagTextListener, set new bits for a later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoUrl = null;
        java.lang.String viewModelVideoUrlGet = null;
        com.quavibex.vadioutil.frm.RmVideoTagVM viewModel = this.viewModel;
        java.lang.String viewModelConfirmTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelConfirmText = null;

        // 0xf covers flags 0 to 3, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1: videoUrl is reread after a full invalidation, a new view
            // model, or its own set().
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.videoUrl
                    viewModelVideoUrl = ((viewModel != null) ? viewModel.videoUrl : null);
                    // Slot 0 now follows the current videoUrl field, or nothing when it is null,
                    // so later set() calls reach onChangeViewModelVideoUrl.
                    updateRegistration(0, viewModelVideoUrl);


                    if (viewModelVideoUrl != null) {
                        // read viewModel.videoUrl.get()
                        viewModelVideoUrlGet = viewModelVideoUrl.get();
                    }
            }
            // 0xe is 0x8 | 0x4 | 0x2, which selects confirmText in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.confirmText
                    viewModelConfirmText = ((viewModel != null) ? viewModel.confirmText : null);
                    // Slot 1 follows confirmText, so its set() calls raise flag 0x2.
                    updateRegistration(1, viewModelConfirmText);


                    if (viewModelConfirmText != null) {
                        // read viewModel.confirmText.get()
                        viewModelConfirmTextGet = viewModelConfirmText.get();
                    }
            }
        }
        // A null URL, for example when there is no view model, is passed to setText as null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagEdit, viewModelVideoUrlGet);
        }
        // True only when the 0x8 bit is set, which happens at construction or on a later
        // invalidateAll. Field changes and setViewModel skip this step.
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the inverse listener is installed. The before, on and after callbacks are null,
            // so each edit just calls tagTextListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tagTextListener);
        }
        // The label is written only after confirmText is reread under mask 0xe.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelConfirmTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.videoUrl
        flag 1 (0x2L): viewModel.confirmText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
