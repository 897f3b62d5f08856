/*
 * Holds the views of the link MD5 page as final fields, plus a bindable viewModel, all filled once
 * by the constructor from the inflated root. A concrete subclass implements setViewModel and
 * drives the views from FrmUrlMd5ChangeVM. Screens reach the player, list and click areas through
 * these fields rather than looking them up again.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.FrmUrlMd5ChangeVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

/**
 * The page that changes the MD5 of a video fetched from a link.
 */
public abstract class FmChangeMd5OfUrlBinding extends ViewDataBinding {
  @NonNull
  public final EditText oldMd5Input;

  @NonNull
  public final ExoVideoView egVideoView;

  /**
   * A ConstraintLayout Group: changing its visibility shows or hides every view it references at
   * once, so toggle the group rather than each member.
   */
  @NonNull
  public final Group groupTitleOfIcons;

  @NonNull
  public final Group groupVideoView;

  @NonNull
  public final RecyclerView rvAllSupport;

  @NonNull
  public final TextView oldMd5TitleView;

  @NonNull
  public final TextView tvClearPast;

  @NonNull
  public final TextView tvDownLoadNewMd5Video;

  @NonNull
  public final TextView tvGetVideoUrl;

  @NonNull
  public final View viewGetUrlClick;

  @Bindable
  public FrmUrlMd5ChangeVM viewModel;

  public FmChangeMd5OfUrlBinding(Object _bindingComponent, View _root, EditText oldMd5Input,
      ExoVideoView egVideoView, Group groupTitleOfIcons, Group groupVideoView, RecyclerView rvAllSupport,
      TextView oldMd5TitleView, TextView tvClearPast, TextView tvDownLoadNewMd5Video, TextView tvGetVideoUrl,
      View viewGetUrlClick) {
    // 3 is the local field count, the number of observable values this binding can listen to and
    // rebind on.
    super(_bindingComponent, _root, 3);
    this.oldMd5Input = oldMd5Input;
    this.egVideoView = egVideoView;
    this.groupTitleOfIcons = groupTitleOfIcons;
    this.groupVideoView = groupVideoView;
    this.rvAllSupport = rvAllSupport;
    this.oldMd5TitleView = oldMd5TitleView;
    this.tvClearPast = tvClearPast;
    this.tvDownLoadNewMd5Video = tvDownLoadNewMd5Video;
    this.tvGetVideoUrl = tvGetVideoUrl;
    this.viewGetUrlClick = viewGetUrlClick;
  }

  public abstract void setViewModel(@Nullable FrmUrlMd5ChangeVM viewModel);
}
