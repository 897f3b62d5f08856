/*
 * Binds the profile header layout to an FrmMyVM. Four observable text fields go into TextViews, a
 * Boolean field drives a view's visibility, and a string field picks the VIP icon image. Setting
 * the view model and calling invalidateAll set dirty bits. Each watched field is registered in its
 * own slot, and its set() raises that field's bit through onFieldChange. executeBindings takes and
 * clears the bits under the lock, rereads and re-registers only the fields whose masks match, and
 * then updates just those views.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.ext.AppExtKt;
import com.quavibex.vadioutil.vm.FrmMyVM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HeaderOfMyBindingImpl extends HeaderOfMyBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id in slots 7 to 9 and are not bound. The bound views are in
        // slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 7);
        sViewsWithIds.put(R.id.headerEditImageView, 8);
        sViewsWithIds.put(R.id.dividerView, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView5;

    public HeaderOfMyBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 10 slots cover indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private HeaderOfMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Bound views have their binding tags cleared after collection. The root and mboundView5
        // are handled the same way.
        this.vipIconImage.setTag(null);
        this.endTimeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subscriptionTypeText.setTag(null);
        this.bannerTitleText.setTag(null);
        this.subscriptionWarnText.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones initializer value with flag 0x80 and asks for the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7. Every mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0) contains it, so a full invalidation refreshes all six views.
                mDirtyFlags = 0x80L;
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
        // Only variable id 1 is accepted. Any other id returns false.
        if (1 == variableId) {
            setViewModel((FrmMyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable FrmMyVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is flag 6. Each per-field mask contains it, so a new view model rereads and
            // re-registers all six fields on the next rebind.
            mDirtyFlags |= 0x40L;
        }
        // Uses the id that setVariable checks, so observers of this binding see the variable
        // change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 5 match the updateRegistration calls in executeBindings: bannerTitle,
        // endTimeLayoutVisibilityLiveData, subscriptionDate, subscriptionType, subscriptionWarn
        // and vipIcon, in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBannerTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndTimeLayoutVisibilityLiveData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubscriptionDate((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelSubscriptionType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSubscriptionWarn((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVipIcon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBannerTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelBannerTitle, int fieldId) {
        // Only field id 0, the whole-object change sent by ObservableField.set, raises the bit.
        // Any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTimeLayoutVisibilityLiveData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEndTimeLayoutVisibilityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionDate(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelSubscriptionDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionType(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubscriptionWarn(androidx.databinding.ObservableField<java.lang.String> ViewModelSubscriptionWarn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipIcon(androidx.databinding.ObservableField<java.lang.String> ViewModelVipIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset atomically, so a change during the binding pass
            // schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBannerTitleGet = null;
        android.text.SpannableString viewModelSubscriptionDateGet = null;
        java.lang.String viewModelSubscriptionTypeGet = null;
        java.lang.String viewModelSubscriptionWarnGet = null;
        java.lang.String viewModelVipIconGet = null;
        // Stays 0 unless the visibility branch below runs. That branch and the visibility write
        // use the same mask, so the 0 is never applied.
        int viewModelEndTimeLayoutVisibilityLiveDataViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEndTimeLayoutVisibilityLiveData = null;
        java.lang.Boolean viewModelEndTimeLayoutVisibilityLiveDataGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBannerTitle = null;
        com.quavibex.vadioutil.vm.FrmMyVM viewModel = this.viewModel;

        // 0xff covers flags 0 to 7. When none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 | 0x40 | 0x1. For example, a set() on bannerTitle alone gives 0x1 &
            // 0xc1 = 0x1, so only the banner title is reread.
            if ((dirtyFlags & 0xc1L) != 0) {
                    // read viewModel.bannerTitle
                    viewModelBannerTitle = ((viewModel != null) ? viewModel.bannerTitle : null);
                    // Points slot 0 at the current field, or clears it when there is no view model
                    // or field, so later set() calls reach onChangeViewModelBannerTitle.
                    updateRegistration(0, viewModelBannerTitle);


                    if (viewModelBannerTitle != null) {
                        // read viewModel.bannerTitle.get()
                        viewModelBannerTitleGet = viewModelBannerTitle.get();
                    }
            }
            // 0xc2 is 0x80 | 0x40 | 0x2, which covers the end-time visibility flag.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.endTimeLayoutVisibilityLiveData
                    viewModelEndTimeLayoutVisibilityLiveData = ((viewModel != null) ? viewModel.endTimeLayoutVisibilityLiveData : null);
                    // Slot 1 now follows the current Boolean field. A value set there raises flag
                    // 0x2 and leads to a new visibility.
                    updateRegistration(1, viewModelEndTimeLayoutVisibilityLiveData);


                    if (viewModelEndTimeLayoutVisibilityLiveData != null) {
                        // read viewModel.endTimeLayoutVisibilityLiveData.get()
                        viewModelEndTimeLayoutVisibilityLiveDataGet = viewModelEndTimeLayoutVisibilityLiveData.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.endTimeLayoutVisibilityLiveData.get())
                    viewModelEndTimeLayoutVisibilityLiveDataGet = ViewDataBinding.safeUnbox(viewModelEndTimeLayoutVisibilityLiveDataGet);
                if((dirtyFlags & 0xc2L) != 0) {
                    // safeUnbox has already turned a null Boolean from a missing view model, field
                    // or value into false. So this unboxing cannot throw, and those cases end up
                    // as GONE.
                    if(viewModelEndTimeLayoutVisibilityLiveDataGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.endTimeLayoutVisibilityLiveData.get()) ? View.VISIBLE : View.GONE
                    viewModelEndTimeLayoutVisibilityLiveDataViewVISIBLEViewGONE = ((viewModelEndTimeLayoutVisibilityLiveDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 is 0x80 | 0x40 | 0x4, which selects the subscription date in slot 2.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.subscriptionDate
                    androidx.databinding.ObservableField<android.text.SpannableString> viewModelSubscriptionDate = ((viewModel != null) ? viewModel.subscriptionDate : null);
                    updateRegistration(2, viewModelSubscriptionDate);


                    if (viewModelSubscriptionDate != null) {
                        // read viewModel.subscriptionDate.get()
                        viewModelSubscriptionDateGet = viewModelSubscriptionDate.get();
                    }
            }
            // 0xc8 is 0x80 | 0x40 | 0x8, which selects the subscription type in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.subscriptionType
                    androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionType = ((viewModel != null) ? viewModel.subscriptionType : null);
                    updateRegistration(3, viewModelSubscriptionType);


                    if (viewModelSubscriptionType != null) {
                        // read viewModel.subscriptionType.get()
                        viewModelSubscriptionTypeGet = viewModelSubscriptionType.get();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, which selects the warning text in slot 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.subscriptionWarn
                    androidx.databinding.ObservableField<java.lang.String> viewModelSubscriptionWarn = ((viewModel != null) ? viewModel.subscriptionWarn : null);
                    updateRegistration(4, viewModelSubscriptionWarn);


                    if (viewModelSubscriptionWarn != null) {
                        // read viewModel.subscriptionWarn.get()
                        viewModelSubscriptionWarnGet = viewModelSubscriptionWarn.get();
                    }
            }
            // 0xe0 is 0x80 | 0x40 | 0x20, which selects the icon string in slot 5.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.vipIcon
                    androidx.databinding.ObservableField<java.lang.String> viewModelVipIcon = ((viewModel != null) ? viewModel.vipIcon : null);
                    updateRegistration(5, viewModelVipIcon);


                    if (viewModelVipIcon != null) {
                        // read viewModel.vipIcon.get()
                        viewModelVipIconGet = viewModelVipIcon.get();
                    }
            }
        }
        // Uses the same 0xe0 mask as the read above, so the image is redone only when the icon
        // string was reread in this pass.
        if ((dirtyFlags & 0xe0L) != 0) {
            android.widget.ImageView imageView = this.vipIconImage;
            // The image is loaded from the string only when AppExtKt.isValidString accepts it.
            // Otherwise the fixed drawable in the else branch is set.
            if (AppExtKt.isValidString(viewModelVipIconGet)) {
                // load the icon from its URL
                Glide.with(imageView.getContext()).load(viewModelVipIconGet).transform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                // Clears any background on the image view once the circular load has started.
                imageView.setBackgroundResource(0);
            } else {
                // no icon: show the default image
                imageView.setImageResource(2131624004);
            }
        }
        // The value applied is VISIBLE when the field holds true and GONE in every other case.
        // INVISIBLE is never used.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.endTimeImage.setVisibility(viewModelEndTimeLayoutVisibilityLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The date is a SpannableString passed as a CharSequence, so its spans reach the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubscriptionDateGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null type, for example when there is no view model, is passed on as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTypeText, viewModelSubscriptionTypeGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Updated after the banner title is reread under mask 0xc1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTitleText, viewModelBannerTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Updated after the warning text is reread under mask 0xd0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionWarnText, viewModelSubscriptionWarnGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bannerTitle
        flag 1 (0x2L): viewModel.endTimeLayoutVisibilityLiveData
        flag 2 (0x4L): viewModel.subscriptionDate
        flag 3 (0x8L): viewModel.subscriptionType
        flag 4 (0x10L): viewModel.subscriptionWarn
        flag 5 (0x20L): viewModel.vipIcon
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.endTimeLayoutVisibilityLiveData.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.endTimeLayoutVisibilityLiveData.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
