/*
 * Holds the views of the second link extraction layout as final fields and a bindable viewModel.
 * The constructor stores each view once, and a concrete subclass implements setViewModel to push
 * DSPUrlWordExtractVM values into them. It shares its view model type with
 * FmDspUrlWordExtractBinding but names its views differently, e.g. urlInputView here against
 * etUrlInput there.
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
 * The page that extracts words from a video link; urlInputView is bound both ways to the view model's urlInput.
 */
public abstract class FmDspUrlWordExtract2Binding extends ViewDataBinding {
  @NonNull
  public final EditText urlInputView;

  @NonNull
  public final TextView resultView;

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

  public FmDspUrlWordExtract2Binding(Object _bindingComponent, View _root, EditText urlInputView,
      TextView resultView, TextView tvClearPast, TextView tvGetExtractWord, TextView tvGetVideoUrl,
      View viewGetUrlClick) {
    // 2 is the local field count, how many observable values the concrete binding can watch.
    super(_bindingComponent, _root, 2);
    this.urlInputView = urlInputView;
    this.resultView = resultView;
    this.tvClearPast = tvClearPast;
    this.tvGetExtractWord = tvGetExtractWord;
    this.tvGetVideoUrl = tvGetVideoUrl;
    this.viewGetUrlClick = viewGetUrlClick;
  }

  public abstract void setViewModel(@Nullable DSPUrlWordExtractVM viewModel);
}
