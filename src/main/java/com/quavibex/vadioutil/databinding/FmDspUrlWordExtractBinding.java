/*
 * Stores the link extraction page's views as final fields, each set once from the constructor,
 * plus a bindable viewModel that a concrete subclass wires in through setViewModel. Code that also
 * handles FmDspUrlWordExtract2Binding must use this class's own names, such as tvResultText for
 * the result view.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.DSPUrlWordExtractVM;

/**
 * The page that takes a video link; etUrlInput is bound both ways to vm.urlInput.
 */
public abstract class FmDspUrlWordExtractBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUrlInput;

  @NonNull
  public final TextView tvResultText;

  @NonNull
  public final TextView tvClearPast;

  @NonNull
  public final TextView tvGetExtractWord;

  @NonNull
  public final TextView tvGetVideoUrl;

  @NonNull
  public final View viewGetUrlClick;

  @Bindable
  public DSPUrlWordExtractVM viewModel;

  public FmDspUrlWordExtractBinding(Object _bindingComponent, View _root, EditText etUrlInput,
      TextView tvResultText, TextView tvClearPast, TextView tvGetExtractWord, TextView tvGetVideoUrl,
      View viewGetUrlClick) {
    // The 2 passed up is the local field count: the number of observable values the concrete
    // binding may register and rebind on.
    super(_bindingComponent, _root, 2);
    this.etUrlInput = etUrlInput;
    this.tvResultText = tvResultText;
    this.tvClearPast = tvClearPast;
    this.tvGetExtractWord = tvGetExtractWord;
    this.tvGetVideoUrl = tvGetVideoUrl;
    this.viewGetUrlClick = viewGetUrlClick;
  }

  public abstract void setViewModel(@Nullable DSPUrlWordExtractVM viewModel);
}
