/*
 * Abstract binding for the MD5 result screen. It holds the video view and three text views found
 * in the layout, plus the bindable viewModel that subclasses fill through setMd5ResultViewModel.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.MD5ResultActVM;
import com.quavibex.vadioutil.widget.ExoVideoView;

public abstract class ActMd5ResultBinding extends ViewDataBinding {
 @NonNull
 public final ExoVideoView videoView;
 @NonNull
 public final TextView titleView;
 @NonNull
 public final TextView subtitleView;
 @NonNull
 public final TextView extraView;
 @Bindable
 public MD5ResultActVM viewModel;

 public ActMd5ResultBinding(Object _bindingComponent, View _root,
     ExoVideoView videoView, TextView titleView, TextView subtitleView, TextView extraView) {
  // 2 is the number of observable-field slots the subclass registers in executeBindings, one for
  // oldMd5 and one for newMd5.
  super(_bindingComponent, _root, 2);
  this.videoView = videoView;
  this.titleView = titleView;
  this.subtitleView = subtitleView;
  this.extraView = extraView;
 }

 public abstract void setMd5ResultViewModel(@Nullable MD5ResultActVM md5ResultViewModel);
}
