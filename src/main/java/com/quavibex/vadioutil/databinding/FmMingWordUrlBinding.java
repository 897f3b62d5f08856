/*
 * Holds the link check page's views as final fields, set once by the constructor, and the bindable
 * mViewModel that a concrete subclass fills through setViewModel.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.MganWordUrlVM;

/**
 * The page that checks the words of a video link for sensitive words.
 */
public abstract class FmMingWordUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final TextView checkView;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvClearPast;

  @NonNull
  public final TextView sensitiveView;

  /**
   * Named mViewModel here, while most sibling bindings use viewModel; the setter keeps the plain
   * name.
   */
  @Bindable
  public MganWordUrlVM mViewModel;

  public FmMingWordUrlBinding(Object _bindingComponent, View _root, EditText urlEdit, TextView checkView,
      TextView tvCheck, TextView tvClearPast, TextView sensitiveView) {
    // 4 is the local field count, the number of observable values the concrete binding can watch.
    super(_bindingComponent, _root, 4);
    this.urlEdit = urlEdit;
    this.checkView = checkView;
    this.tvCheck = tvCheck;
    this.tvClearPast = tvClearPast;
    this.sensitiveView = sensitiveView;
  }

  public abstract void setViewModel(@Nullable MganWordUrlVM viewModel);
}
