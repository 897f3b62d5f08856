/*
 * Holds the remix generator's views and a bindable vm field, all stored once by the constructor,
 * which reserves one observable slot. No typed setter is declared here, and assigning vm directly
 * requests no rebind.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quavibex.vadioutil.vm.QCErCActVM;

/**
 * The remix generator screen; the view model comes in through setVariable.
 */
public abstract class ActQcecGenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQucClick;

  @NonNull
  public final ConstraintLayout clRootQCEC;

  /**
   * Typed text is not written back to vm here, because nothing in this class watches the EditText.
   */
  @NonNull
  public final EditText contentEdit;

  /**
   * Each Group applies its visibility to every view it references, which overrides what those
   * views were set to one by one.
   */
  @NonNull
  public final Group groupLocalEmpty;

  @NonNull
  public final Group groupLocalVideo;

  @NonNull
  public final ImageView ivDeleteLocalVideo;

  @NonNull
  public final RoundedImageView rivLocalVideo;

  /**
   * Both RecyclerViews need a LayoutManager and an adapter from code; this class attaches neither.
   */
  @NonNull
  public final RecyclerView rvFujia;

  @NonNull
  public final RecyclerView rvMoshi;

  @NonNull
  public final View toggleBg;

  @NonNull
  public final TextView tvClearPast;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvFromLeft;

  @NonNull
  public final TextView tvFromRight;

  @NonNull
  public final TextView tvModeTitle;

  @NonNull
  public final TextView tvExtraTitle;

  @NonNull
  public final View viewBgInput;

  @Bindable
  public QCErCActVM vm;

  public ActQcecGenBinding(Object _bindingComponent, View _root, Button btnQucClick,
      ConstraintLayout clRootQCEC, EditText contentEdit, Group groupLocalEmpty, Group groupLocalVideo,
      ImageView ivDeleteLocalVideo, RoundedImageView rivLocalVideo, RecyclerView rvFujia,
      RecyclerView rvMoshi, View toggleBg, TextView tvClearPast, TextView tvExample, TextView tvFromLeft,
      TextView tvFromRight, TextView tvModeTitle, TextView tvExtraTitle, View viewBgInput) {
    // One slot is reserved for an observable that a subclass may register.
    super(_bindingComponent, _root, 1);
    this.btnQucClick = btnQucClick;
    this.clRootQCEC = clRootQCEC;
    this.contentEdit = contentEdit;
    this.groupLocalEmpty = groupLocalEmpty;
    this.groupLocalVideo = groupLocalVideo;
    this.ivDeleteLocalVideo = ivDeleteLocalVideo;
    this.rivLocalVideo = rivLocalVideo;
    this.rvFujia = rvFujia;
    this.rvMoshi = rvMoshi;
    this.toggleBg = toggleBg;
    this.tvClearPast = tvClearPast;
    this.tvExample = tvExample;
    this.tvFromLeft = tvFromLeft;
    this.tvFromRight = tvFromRight;
    this.tvModeTitle = tvModeTitle;
    this.tvExtraTitle = tvExtraTitle;
    this.viewBgInput = viewBgInput;
  }
}
