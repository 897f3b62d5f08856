/*
 * Runs the two-way binding for the login form. Setters and observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes the bits under the lock, pushes
 * view model values in, and refreshes only the views whose mask matches. Edits flow back through
 * listeners attached on a full rebind, and guards in the view setters stop that round trip from
 * repeating.
 */
package com.quavibex.vadioutil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavibex.vadioutil.R;
import com.quavibex.vadioutil.vm.LoginActVM;

/**
 * Binds LoginActVM both ways: account to accountInput, password (the SMS code) to passwordInput and
 * agreeProtocol to rememberCheck. Local fields 0, 1 and 2 are those three; the root view is the layout field.
 */
public class ActLoginBindBindingImpl extends ActLoginBindBinding {
    /**
     * Maps view ids to slots 1 to 5 of the bindings array; slot 0 is left for the root layout,
     * which makes the six slots mapBindings is asked for.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_login_phone, 1);
        sViewsWithIds.put(R.id.et_login_identify_code, 2);
        sViewsWithIds.put(R.id.checkBox, 3);
        sViewsWithIds.put(R.id.textView31, 4);
        sViewsWithIds.put(R.id.tv_getcode, 5);
    }

    /** 1 account, 2 password, 4 agreeProtocol changed; 8 view model replaced; 16 full rebind. */
    private long mDirtyFlags = -1L;

    /**
     * Reads this.viewModel each time the text changes, so edits go to the current view model; with
     * no view model or a null field, the edit is dropped.
     */
    private final InverseBindingListener accountListener = () -> {
        LoginActVM viewModel = this.viewModel;
        if (viewModel != null && viewModel.account != null) {
            viewModel.account.set(TextViewBindingAdapter.getTextString(accountInput));
        }
    };

    private final InverseBindingListener passwordListener = () -> {
        LoginActVM viewModel = this.viewModel;
        if (viewModel != null && viewModel.password != null) {
            viewModel.password.set(TextViewBindingAdapter.getTextString(passwordInput));
        }
    };

    public ActLoginBindBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActLoginBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[3], (ConstraintLayout) bindings[0], (EditText) bindings[1],
                (EditText) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The shared lock means a bit set while executeBindings copies the flags is kept for the
        // next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (1 == variableId) {
            setViewModel((LoginActVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable LoginActVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports field id 0, the whole-object change. Other field ids, and
        // local ids outside 0 to 2, are ignored. Example: account.set("a") arrives here with local
        // id 0 and sets bit 1 << 0 = 1.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing happen in one locked step, so bits set during this pass start a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActVM viewModel = this.viewModel;
        // 0x19 is 1 | 8 | 16, so an account change, a new view model or a full rebind refreshes
        // the account box; 0x1a and 0x1c do the same for bits 2 and 4.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> account = viewModel != null ? viewModel.account : null;
            updateRegistration(0, account);
            // TextViewBindingAdapter.setText returns early when the text is unchanged, which ends
            // the loop: typing sets account, that marks bit 1, and the rebind writes back the same
            // text.
            TextViewBindingAdapter.setText(this.accountInput, account != null ? account.get() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> password = viewModel != null ? viewModel.password : null;
            updateRegistration(1, password);
            TextViewBindingAdapter.setText(this.passwordInput, password != null ? password.get() : null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Boolean> agreeProtocol = viewModel != null ? viewModel.agreeProtocol : null;
            updateRegistration(2, agreeProtocol);
            boolean checked = ViewDataBinding.safeUnbox(agreeProtocol != null ? agreeProtocol.get() : null);
            // Comparing first keeps setChecked from firing the checked listener again for a value
            // the box already has.
            if (this.rememberCheck.isChecked() != checked) {
                this.rememberCheck.setChecked(checked);
            }
        }
        // The listeners go on only with bit 16. They read this.viewModel at call time, so a new
        // view model (bit 8) needs no new listeners.
        if ((dirtyFlags & 16L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordListener);
            this.rememberCheck.setOnCheckedChangeListener((button, isChecked) -> {
                LoginActVM current = this.viewModel;
                if (current != null && current.agreeProtocol != null) {
                    current.agreeProtocol.set(isChecked);
                }
            });
        }
    }
}
