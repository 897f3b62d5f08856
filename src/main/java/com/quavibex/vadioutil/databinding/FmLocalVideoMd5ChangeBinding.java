/*
 * Keeps the local video MD5 page's views as final fields, each set once by the constructor, and a
 * bindable viewModel that a concrete subclass connects to the views through setViewModel. Pages
 * reach the player, labels and click areas through these fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.LocalVideoMd5VM;
import com.quavibex.vadioutil.widget.ExoVideoView;

/**
 * The page that changes the MD5 of a local video.
 */
public abstract class FmLocalVideoMd5ChangeBinding extends ViewDataBinding {
  @NonNull
  public final ExoVideoView egVideoView;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references, so one call
   * shows or hides them all.
   */
  @NonNull
  public final Group groupLocalSelect;

  @NonNull
  public final TextView tvOldMd5Hint;

  @NonNull
  public final TextView tvNewMd5Label;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvFunclick;

  @NonNull
  public final TextView tvRechoose;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewGetUrlClick;

  @Bindable
  public LocalVideoMd5VM viewModel;

  public FmLocalVideoMd5ChangeBinding(Object _bindingComponent, View _root, ExoVideoView egVideoView,
      Group groupLocalSelect, TextView tvOldMd5Hint, TextView tvNewMd5Label, TextView tvChoose,
      TextView tvFunclick, TextView tvRechoose, View view8, View viewGetUrlClick) {
    // 2 is the local field count: how many observable values the concrete binding can watch for
    // changes.
    super(_bindingComponent, _root, 2);
    this.egVideoView = egVideoView;
    this.groupLocalSelect = groupLocalSelect;
    this.tvOldMd5Hint = tvOldMd5Hint;
    this.tvNewMd5Label = tvNewMd5Label;
    this.tvChoose = tvChoose;
    this.tvFunclick = tvFunclick;
    this.tvRechoose = tvRechoose;
    this.view8 = view8;
    this.viewGetUrlClick = viewGetUrlClick;
  }

  public abstract void setViewModel(@Nullable LocalVideoMd5VM viewModel);
}
