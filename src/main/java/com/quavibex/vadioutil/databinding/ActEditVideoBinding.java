/*
 * Holds a final reference to every id'd view of the video editor layout, plus a bindable vm field;
 * the constructor hands in all the views and they are never reassigned. The constructor tells
 * ViewDataBinding to keep one slot for an observable. setVm is abstract, so the subclass that
 * builds this binding decides how the view model reaches the views and what it listens to. Callers
 * read the views straight from these fields rather than looking them up by id.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.EditVideoActVM;
import com.quavibex.vadioutil.widget.ExoVideoView;
import com.quavibex.vadioutil.widget.seekbar.BubbleSeekBar;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * The video editor's views; vm.selected picks which tool panel is shown.
 */
public abstract class ActEditVideoBinding extends ViewDataBinding {
  /**
   * The three ConstraintLayout panels are held whole, so one visibility change shows or hides
   * everything inside a panel.
   */
  @NonNull
  public final ConstraintLayout selectedTwoLayout;

  @NonNull
  public final ConstraintLayout selectedEightLayout;

  @NonNull
  public final ConstraintLayout selectedThreeLayout;

  @NonNull
  public final ColorSeekBar colorPicker;

  /**
   * ExoVideoView is a project widget; this binding only stores it and starts no playback.
   */
  @NonNull
  public final ExoVideoView egVideoView2;

  /**
   * Text typed here is not written back to vm, because nothing in this class watches the EditText.
   */
  @NonNull
  public final EditText etShuiyin;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the Group references,
   * which overrides visibility set on those views one by one.
   */
  @NonNull
  public final Group groupSYinput;

  @NonNull
  public final Group groupYStyle;

  @NonNull
  public final ImageView ivMirrowBack;

  @NonNull
  public final ImageView ivMirrowFinish;

  @NonNull
  public final ImageView ivPressBack;

  @NonNull
  public final ImageView ivPressFinish;

  @NonNull
  public final ImageView ivPlayState;

  /**
   * Each RecyclerView shows nothing until a LayoutManager and an adapter are attached; this
   * binding attaches neither.
   */
  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final RecyclerView rvFuncsOfVideo;

  @NonNull
  public final RecyclerView rvMirrow;

  @NonNull
  public final RecyclerView rvPress;

  @NonNull
  public final RecyclerView rvShuiyinType;

  /**
   * BubbleSeekBar is a project widget; the binding sets neither its range nor its listener.
   */
  @NonNull
  public final BubbleSeekBar rsbSpeed;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final FrameLayout shuiyinContainer;

  @NonNull
  public final TextView tvKeyboard;

  @NonNull
  public final TextView tvYangshi;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvShuiyinFinish;

  @NonNull
  public final TextView textPer;

  @NonNull
  public final TextView tvYulan;

  @NonNull
  public final View view6;

  @NonNull
  public final View viewBackClick;

  @NonNull
  public final View viewKeyboardClick;

  @NonNull
  public final View viewPlayControl;

  @NonNull
  public final View viewShuiyinClose;

  @NonNull
  public final View viewShuiyinConfirm;

  @NonNull
  public final View viewSpeedConfirm;

  @NonNull
  public final View viewSppedClose;

  @NonNull
  public final View viewYangshiClick;

  @NonNull
  public final View viewYangshiZW;

  /**
   * Writing vm directly does not call setVm, so the subclass gets no chance to request a rebind.
   */
  @Bindable
  public EditVideoActVM vm;

  public ActEditVideoBinding(Object _bindingComponent, View _root, ConstraintLayout selectedTwoLayout,
      ConstraintLayout selectedEightLayout, ConstraintLayout selectedThreeLayout, ColorSeekBar colorPicker,
      ExoVideoView egVideoView2, EditText etShuiyin, Group groupSYinput, Group groupYStyle,
      ImageView ivMirrowBack, ImageView ivMirrowFinish, ImageView ivPressBack, ImageView ivPressFinish,
      ImageView ivPlayState, RecyclerView rvFrames, RecyclerView rvFuncsOfVideo, RecyclerView rvMirrow,
      RecyclerView rvPress, RecyclerView rvShuiyinType, BubbleSeekBar rsbSpeed, SeekBar sbAlpha,
      FrameLayout shuiyinContainer, TextView tvKeyboard, TextView tvYangshi, TextView tvPlayTime,
      TextView tvShuiyinFinish, TextView textPer, TextView tvYulan, View view6, View viewBackClick,
      View viewKeyboardClick, View viewPlayControl, View viewShuiyinClose, View viewShuiyinConfirm,
      View viewSpeedConfirm, View viewSppedClose, View viewYangshiClick, View viewYangshiZW) {
    // The 1 is the number of observable slots the base class allocates for updateRegistration; a
    // subclass that registers more observables needs a larger count here.
    super(_bindingComponent, _root, 1);
    this.selectedTwoLayout = selectedTwoLayout;
    this.selectedEightLayout = selectedEightLayout;
    this.selectedThreeLayout = selectedThreeLayout;
    this.colorPicker = colorPicker;
    this.egVideoView2 = egVideoView2;
    this.etShuiyin = etShuiyin;
    this.groupSYinput = groupSYinput;
    this.groupYStyle = groupYStyle;
    this.ivMirrowBack = ivMirrowBack;
    this.ivMirrowFinish = ivMirrowFinish;
    this.ivPressBack = ivPressBack;
    this.ivPressFinish = ivPressFinish;
    this.ivPlayState = ivPlayState;
    this.rvFrames = rvFrames;
    this.rvFuncsOfVideo = rvFuncsOfVideo;
    this.rvMirrow = rvMirrow;
    this.rvPress = rvPress;
    this.rvShuiyinType = rvShuiyinType;
    this.rsbSpeed = rsbSpeed;
    this.sbAlpha = sbAlpha;
    this.shuiyinContainer = shuiyinContainer;
    this.tvKeyboard = tvKeyboard;
    this.tvYangshi = tvYangshi;
    this.tvPlayTime = tvPlayTime;
    this.tvShuiyinFinish = tvShuiyinFinish;
    this.textPer = textPer;
    this.tvYulan = tvYulan;
    this.view6 = view6;
    this.viewBackClick = viewBackClick;
    this.viewKeyboardClick = viewKeyboardClick;
    this.viewPlayControl = viewPlayControl;
    this.viewShuiyinClose = viewShuiyinClose;
    this.viewShuiyinConfirm = viewShuiyinConfirm;
    this.viewSpeedConfirm = viewSpeedConfirm;
    this.viewSppedClose = viewSppedClose;
    this.viewYangshiClick = viewYangshiClick;
    this.viewYangshiZW = viewYangshiZW;
  }

  /**
   * Marked Nullable, so the implementation has to cope with a binding that has no view model.
   */
  public abstract void setVm(@Nullable EditVideoActVM vm);
}
