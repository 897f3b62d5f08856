/*
 * Declares the fields of a login layout (remember check box, account and password inputs, a login
 * button and a register text) plus a bindable LoginActVM slot. The count of 3 given to the super
 * constructor reserves three observable slots for a subclass to register view-model fields in.
 * Subclasses must supply setViewModel.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.LoginActVM;

public abstract class ActLoginBindBinding extends ViewDataBinding {
  /**
   * Bindable and public; a subclass's setViewModel is expected to assign it.
   */
  @Bindable
  public LoginActVM viewModel;

  @NonNull
  public final CheckBox rememberCheck;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView registerText;

  public ActLoginBindBinding(Object _bindingComponent, View _root,
      CheckBox rememberCheck, ConstraintLayout layout, EditText accountInput, EditText passwordInput,
      TextView loginButton, TextView registerText) {
    super(_bindingComponent, _root, 3);
    this.rememberCheck = rememberCheck;
    this.layout = layout;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.registerText = registerText;
  }

  /**
   * Abstract, so each generated subclass decides how setting the view model marks its bindings
   * dirty.
   */
  public abstract void setViewModel(@Nullable LoginActVM viewModel);
}
