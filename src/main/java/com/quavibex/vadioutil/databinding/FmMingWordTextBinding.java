/*
 * Holds the typed-text check page's views as final fields, set once by the constructor, and a
 * bindable viewModel. A concrete subclass implements setViewModel to bind MganWordTxVM values into
 * them.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.MganWordTxVM;

/**
 * The page that checks a typed text for sensitive words.
 */
public abstract class FmMingWordTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputText;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvClearPast;

  @NonNull
  public final TextView tvSensitiveMessage;

  @Bindable
  public MganWordTxVM viewModel;

  public FmMingWordTextBinding(Object _bindingComponent, View _root, EditText etInputText,
      TextView tvCheckResult, TextView tvCheck, TextView tvClearPast, TextView tvSensitiveMessage) {
    // 4 is the local field count: this binding can watch up to four observable values and rebind
    // when one changes.
    super(_bindingComponent, _root, 4);
    this.etInputText = etInputText;
    this.tvCheckResult = tvCheckResult;
    this.tvCheck = tvCheck;
    this.tvClearPast = tvClearPast;
    this.tvSensitiveMessage = tvSensitiveMessage;
  }

  public abstract void setViewModel(@Nullable MganWordTxVM viewModel);
}
