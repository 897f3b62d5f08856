/*
 * Holds the camera screen's views as final references set once by the constructor. The 0 passed to
 * super means no observable is tracked, so the preview, the captured image and the tip text are
 * all driven from code.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

/**
 * The watermark camera screen; nothing in it is bound to a view model.
 */
public abstract class ActShuiyinCameraBinding extends ViewDataBinding {
  /**
   * The click targets are plain Views and react only to listeners set in code.
   */
  @NonNull
  public final View albumCLick;

  /**
   * A CameraX PreviewView stays blank until a Preview use case is given its surface provider and
   * bound to a lifecycle.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCoverShow;

  @NonNull
  public final ImageView ivTackPhoto;

  @NonNull
  public final View rotateCLick;

  @NonNull
  public final TextView rvRePhoto;

  @NonNull
  public final TextView syTipsView;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final View viewFinishClick;

  @NonNull
  public final View waterClick;

  public ActShuiyinCameraBinding(Object _bindingComponent, View _root, View albumCLick,
      PreviewView previewView, FrameLayout flContainer, ImageView ivCoverShow, ImageView ivTackPhoto,
      View rotateCLick, TextView rvRePhoto, TextView syTipsView, TextView tvSavePhoto, View viewFinishClick,
      View waterClick) {
    super(_bindingComponent, _root, 0);
    this.albumCLick = albumCLick;
    this.previewView = previewView;
    this.flContainer = flContainer;
    this.ivCoverShow = ivCoverShow;
    this.ivTackPhoto = ivTackPhoto;
    this.rotateCLick = rotateCLick;
    this.rvRePhoto = rvRePhoto;
    this.syTipsView = syTipsView;
    this.tvSavePhoto = tvSavePhoto;
    this.viewFinishClick = viewFinishClick;
    this.waterClick = waterClick;
  }
}
