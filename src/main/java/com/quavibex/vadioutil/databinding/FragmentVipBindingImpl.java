/*
 * Binds the VIP screen layout to an FrmVipVM, copying three observable text fields into three
 * TextViews. Setting the view model or invalidating raises dirty bits. Each watched field is
 * registered in its own slot, so a set() on it reaches onFieldChange and raises that field's bit.
 * executeBindings takes and clears the bits under the lock, rereads only the fields whose masks
 * match, re-registers them and writes their text. All flag updates use synchronized(this) because
 * a change can arrive on another thread while a rebind is running.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.vm.FrmVipVM;

public class FragmentVipBindingImpl extends FragmentVipBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These 15 views are found by id and fill slots 4 to 18. Slots 1 to 3 hold the three text
        // views that receive bound text, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.payLayout, 5);
        sViewsWithIds.put(R.id.closeImage, 6);
        sViewsWithIds.put(R.id.backImage, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.priceList, 9);
        sViewsWithIds.put(R.id.divider10, 10);
        sViewsWithIds.put(R.id.payMethodList, 11);
        sViewsWithIds.put(R.id.payMethodTitleText, 12);
        sViewsWithIds.put(R.id.divider12, 13);
        sViewsWithIds.put(R.id.submitText, 14);
        sViewsWithIds.put(R.id.autoRenewalText, 15);
        sViewsWithIds.put(R.id.loadingLottie, 16);
        sViewsWithIds.put(R.id.agreementLabelText, 17);
        sViewsWithIds.put(R.id.agementText, 18);
    }

    public FragmentVipBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 19 slots cover indexes 0 through 18 used in the table and the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            );
        // The tags on views that carry bound values are cleared once the views have been
        // collected, so they are not mistaken for unbound markers later.
        this.agreementTextView.setTag(null);
        this.autoPayIntroText.setTag(null);
        this.benefitTitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This replaces it with
        // flag 0x10 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-invalidation bit. It is part of the 0x19, 0x1a and 0x1c
                // masks in executeBindings, so all three texts are reread.
                mDirtyFlags = 0x10L;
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
        // Variable id 1 is the only one this binding takes. Any other id returns false, so the
        // caller can tell the variable was not accepted.
        if (1 == variableId) {
            setViewModel((FrmVipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FrmVipVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three masks, so a new view model makes the next rebind reread and
            // re-register every field. For example, 0x8 & 0x19 = 0x8, which is not 0.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 1 that setVariable checks, so listeners on this binding learn that the
        // variable changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // agreementText, 1 is autoPayIntro and 2 is benefitTitle. An unknown slot returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgreementText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelAutoPayIntro((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBenefitTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgreementText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelAgreementText, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Other ids are
        // ignored, and the false return means no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAutoPayIntro(androidx.databinding.ObservableField<java.lang.String> ViewModelAutoPayIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBenefitTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelBenefitTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // rest of this method runs sets new bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString viewModelAgreementTextGet = null;
        java.lang.String viewModelAutoPayIntroGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBenefitTitle = null;
        com.quavibex.vadioutil.vm.FrmVipVM viewModel = this.viewModel;
        java.lang.String viewModelBenefitTitleGetValue = null;

        // 0x1f covers flags 0 to 4, so all reading is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: the agreement text is reread after a full invalidation, a
            // new view model, or a set() on that field alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.agreementText
                    androidx.databinding.ObservableField<android.text.SpannableString> viewModelAgreementText = ((viewModel != null) ? viewModel.agreementText : null);
                    // Moves the slot 0 watcher to the current field, or drops it when the view
                    // model or field is null, so later changes route to
                    // onChangeViewModelAgreementText.
                    updateRegistration(0, viewModelAgreementText);
                // With no view model or no field, the text stays null and is written as null
                // below.
                if(viewModelAgreementText != null) {
                    // read viewModel.agreementText.get()
                    viewModelAgreementTextGet = viewModelAgreementText.get();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, which selects the auto-pay intro through slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewModel.autoPayIntro
                    androidx.databinding.ObservableField<java.lang.String> viewModelAutoPayIntro = ((viewModel != null) ? viewModel.autoPayIntro : null);
                    updateRegistration(1, viewModelAutoPayIntro);
                if(viewModelAutoPayIntro != null) {
                    // read viewModel.autoPayIntro.get()
                    viewModelAutoPayIntroGet = viewModelAutoPayIntro.get();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, which selects the benefit title through slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewModel.benefitTitle
                    viewModelBenefitTitle = ((viewModel != null) ? viewModel.benefitTitle : null);
                    updateRegistration(2, viewModelBenefitTitle);
                if(viewModelBenefitTitle != null) {
                    // read viewModel.benefitTitle.get()
                    viewModelBenefitTitleGetValue = viewModelBenefitTitle.get();
                }
            }
        }
        // The write masks match the read masks, so a view is written only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.agreementTextView, viewModelAgreementTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.autoPayIntroText, viewModelAutoPayIntroGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.benefitTitleText, viewModelBenefitTitleGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.agreementText
        flag 1 (0x2L): viewModel.autoPayIntro
        flag 2 (0x4L): viewModel.benefitTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
