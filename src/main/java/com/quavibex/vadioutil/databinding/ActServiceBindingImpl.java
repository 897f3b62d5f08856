/*
 * Shows a ContactActVM's wechatInfo in titleText and its name in subtitleText, and refreshes each
 * when its observed field changes. Setting the model, a field change and invalidateAll each set a
 * bit in mDirtyFlags under the lock and request a rebind. executeBindings then rereads and
 * redisplays only the values whose bits are set. Both fields are observed through registration
 * slots 0 and 1, and those registrations are moved whenever the model changes.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.vm.ContactActVM;

public class ActServiceBindingImpl extends ActServiceBinding  {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slots 1 and 2, the two bound text views, have no entry here, so they are not located by
        // id.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131362850, 3);
        VIEWS_WITH_IDS.put(2131362618, 4);
        VIEWS_WITH_IDS.put(2131362205, 5);
        VIEWS_WITH_IDS.put(2131362206, 6);
    }

    public ActServiceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots: root at 0, subtitleText at 1, titleText at 2, and the ids at 3 to 6, which are
        // mapped but not kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }
    private ActServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks 0xd and 0xe, so both texts are rebound.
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
        // 1 is the id of the view model variable
        if (1 == variableId) {
            // Routing through the setter gives the same flagging whether the model arrives by id
            // or directly. Other ids return false.
            setContactVm((ContactActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setContactVm(@Nullable ContactActVM ContactVm) {
        this.mContactVm = ContactVm;
        synchronized(this) {
            // 0x4 is OR-ed in so that pending field bits are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is wechatInfo and slot 1 is name, as registered in executeBindings. Unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContactVmWechatInfo((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeContactVmName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactVmWechatInfo(ObservableField<String> ContactVmWechatInfo, int fieldId) {
        // field id 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactVmName(ObservableField<String> ContactVmName, int fieldId) {
        // Only a whole-field change (id 0) marks bit 0x2; a single property id returns false and
        // schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a change during the pass sets bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        String contactVmNameGet = null;
        String contactVmWechatInfoGet = null;
        ContactActVM contactVm = mContactVm;

        // 0xf matches any bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is wechatInfo, model or all, and 0xe is name, model or all. A name change sets
            // 0x2, which matches 0xe but not 0xd, so only subtitleText is updated. A new model
            // (0x4) rereads both.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<String> contactVmWechatInfo = contactVm != null ? contactVm.wechatInfo : null;
                    // Registering a null field clears slot 0, so a previous model's field stops
                    // triggering rebinds.
                    updateRegistration(0, contactVmWechatInfo);
                    if (contactVmWechatInfo != null) {
                        // read ContactVm.wechatInfo
                        contactVmWechatInfoGet = contactVmWechatInfo.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableField<String> contactVmName = contactVm != null ? contactVm.name : null;
                    updateRegistration(1, contactVmName);
                    if (contactVmName != null) {
                        // read ContactVm.name
                        contactVmNameGet = contactVmName.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model or field, the text is set to null.
            TextViewBindingAdapter.setText(this.titleText, contactVmWechatInfoGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, contactVmNameGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContactVm.wechatInfo
        flag 1 (0x2L): ContactVm.name
        flag 2 (0x4L): ContactVm
        flag 3 (0x8L): all
    flag mapping end*/
}
