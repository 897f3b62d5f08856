/*
 * Binds a screen's views to a QCErCActVM and keeps one EditText two-way synced with the model's
 * vcVersion string field. The public constructor maps the inflated hierarchy into a 21-slot array
 * and passes the typed views to the superclass. setVariable, onFieldChange and executeBindings
 * communicate only through the mDirtyFlags bitmask, which is set and cleared under the object's
 * lock. Edits flow back through TextChangeListener, whose write to vm.vcVersion sets that field's
 * dirty bit for the next pass.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.QCErCActVM;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActQcecGenBindingImpl extends ActQcecGenBinding  {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Keys are view ids and values are the slot each view gets in the bindings array. Slots 0
        // and 1 have no entry, so the root and the EditText are not placed by id lookup.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131361970, 2);
        VIEWS_WITH_IDS.put(2131362649, 3);
        VIEWS_WITH_IDS.put(2131362704, 4);
        VIEWS_WITH_IDS.put(2131362705, 5);
        VIEWS_WITH_IDS.put(2131362865, 6);
        VIEWS_WITH_IDS.put(2131362042, 7);
        VIEWS_WITH_IDS.put(2131362696, 8);
        VIEWS_WITH_IDS.put(2131362151, 9);
        VIEWS_WITH_IDS.put(2131362675, 10);
        VIEWS_WITH_IDS.put(2131362433, 11);
        VIEWS_WITH_IDS.put(2131362259, 12);
        VIEWS_WITH_IDS.put(2131362240, 13);
        VIEWS_WITH_IDS.put(2131362153, 14);
        VIEWS_WITH_IDS.put(2131362766, 15);
        VIEWS_WITH_IDS.put(2131362698, 16);
        VIEWS_WITH_IDS.put(2131362456, 17);
        VIEWS_WITH_IDS.put(2131362767, 18);
        VIEWS_WITH_IDS.put(2131362451, 19);
        VIEWS_WITH_IDS.put(2131361925, 20);
    }
    // writes the edited text back into the view model
    public TextChangeListener listener = new TextChangeListener();

    public ActQcecGenBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 21 slots: the root at 0, the EditText at 1, and slots 2 to 20 from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEWS_WITH_IDS));
    }
    private ActQcecGenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot. The order follows the superclass
        // parameters, not the slot numbers. Slots 7, 8 and 12 are mapped but not passed on.
        super(bindingComponent, root
            , (Button) bindings[20]
            , (ConstraintLayout) bindings[2]
            , (EditText) bindings[1]
            , (Group) bindings[9]
            , (Group) bindings[14]
            , (ImageView) bindings[13]
            , (RoundedImageView) bindings[11]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[17]
            , (View) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (View) bindings[6]
            );
        this.contentEdit.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones start
        // value with the single 'all' bit 0x4 and schedules the first pass. That first pass also
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes every mask in
                // executeBindings.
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
        // 1 is the id of the view model variable
        if (1 == variableId) {
            // The model is assigned directly and flagged with bit 0x2, so the next pass
            // re-registers slot 0 on the new model's vcVersion. Any other id is left unset and
            // returns false.
            this.vm = (QCErCActVM) variable;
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
        // Slot 0 is the only observed slot, the one registered by updateRegistration(0, ...). Any
        // other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmVcVersion((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVcVersion(ObservableField<String> vmVcVersion, int fieldId) {
        // field id 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property id is ignored and schedules nothing.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change arriving mid-bind then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmVcVersionGet = null;
        QCErCActVM vm = this.vm;

        // 0x7 covers the field, the model and full invalidation. A new model (0x2) moves the slot
        // 0 registration to its vcVersion. A null model or field leaves the text null, and the
        // EditText is still set to that null.
        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableField<String> vmVcVersion = vm != null ? vm.vcVersion : null;
                    updateRegistration(0, vmVcVersion);
                    if (vmVcVersion != null) {
                        // read vm.vcVersion
                        vmVcVersionGet = vmVcVersion.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.contentEdit, vmVcVersionGet);
        }
        // Only full invalidation installs the watcher, so field or model changes do not re-add it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEdit, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , listener);
        }
    }
    public class TextChangeListener implements InverseBindingListener {

        @Override
        public final void onChange() {
            // Inverse of vm.vcVersion.get()
            //         is vm.vcVersion.set((String) value)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEdit);
            ObservableField<String> vmVcVersion = null;
            QCErCActVM vm = ActQcecGenBindingImpl.this.vm;
            boolean vmJavaLangObjectNull = false;
            boolean vmVcVersionJavaLangObjectNull = false;

            // If the model or its field is null, the edit is dropped. Otherwise set() reaches
            // onChangeVmVcVersion through the slot 0 registration, marks bit 0x1 and schedules
            // another pass.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmVcVersion = vm.vcVersion;

                vmVcVersionJavaLangObjectNull = (vmVcVersion) != (null);
                if (vmVcVersionJavaLangObjectNull) {
                    vmVcVersion.set(((String) (callbackArg_0)));
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.vcVersion
        flag 1 (0x2L): vm
        flag 2 (0x4L): all
    flag mapping end*/
}
