/*
 * Gives the extracted-text result screen typed access to its views and one bindable view model
 * slot. The constructor receives views that have already been found and stores each once, so every
 * field points at the same view for the binding's whole life. A concrete subclass implements
 * setViewModel and writes the view model's values into the views.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.WordResultVM;

/**
 * The extracted text screen; resultText and wordCountText show the view model's texts.
 */
public abstract class ActWordExtractResultBinding extends ViewDataBinding {
  @NonNull
  public final Group groupZD;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView wordCountText;

  @NonNull
  public final TextView tvExportTx;

  @Bindable
  public WordResultVM mViewModel;

  public ActWordExtractResultBinding(Object _bindingComponent, View _root, Group groupZD, ImageView ivCover,
      TextView resultText, TextView tvCheckResult, TextView tvCopyText, TextView wordCountText,
      TextView tvExportTx) {
    // The 2 is the local field count: how many observable values the concrete binding can watch
    // and rebind on when they change.
    super(_bindingComponent, _root, 2);
    this.groupZD = groupZD;
    this.ivCover = ivCover;
    this.resultText = resultText;
    this.tvCheckResult = tvCheckResult;
    this.tvCopyText = tvCopyText;
    this.wordCountText = wordCountText;
    this.tvExportTx = tvExportTx;
  }

  public abstract void setViewModel(@Nullable WordResultVM viewModel);
}
