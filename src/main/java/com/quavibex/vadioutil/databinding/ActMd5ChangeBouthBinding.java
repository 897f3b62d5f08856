/*
 * Holds the pasted-link screen's views and a bindable view model field. The constructor stores the
 * views once and reserves three observable slots. The abstract setter leaves the wiring of the
 * view model to a subclass.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.MD5ChangeBouthVM;

/**
 * The MD5 change screen for a pasted link; the three tagged views show the view model's MD5 texts.
 */
public abstract class ActMd5ChangeBouthBinding extends ViewDataBinding {
  /**
   * Text typed into etOld is not written back by this class, because nothing here watches it.
   */
  @NonNull
  public final EditText etOld;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvClearPast;

  @NonNull
  public final TextView tvUrlChangeMd5;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewGetUrlClick;

  /**
   * Assigning this field directly skips setMd5ChangeViewModel and so requests no rebind.
   */
  @Bindable
  public MD5ChangeBouthVM mMd5ChangeViewModel;

  public ActMd5ChangeBouthBinding(Object _bindingComponent, View _root, EditText etOld, TextView tvNew,
      TextView tvOld, TextView tvClearPast, TextView tvUrlChangeMd5, View view8, View viewGetUrlClick) {
    super(_bindingComponent, _root, 3);
    this.etOld = etOld;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
    this.tvClearPast = tvClearPast;
    this.tvUrlChangeMd5 = tvUrlChangeMd5;
    this.view8 = view8;
    this.viewGetUrlClick = viewGetUrlClick;
  }

  public abstract void setMd5ChangeViewModel(@Nullable MD5ChangeBouthVM md5ChangeViewModel);
}
