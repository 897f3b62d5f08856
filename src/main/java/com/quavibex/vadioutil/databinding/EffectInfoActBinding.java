/*
 * Abstract binding base that exposes an ExoVideoView and a RecyclerView as final fields, set once
 * by the constructor, with zero local observable slots.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.widget.ExoVideoView;

public abstract class EffectInfoActBinding extends ViewDataBinding {

  @NonNull
  public final ExoVideoView videoView;

  @NonNull
  public final RecyclerView recyclerView;

  public EffectInfoActBinding(Object _bindingComponent, View _root,
      ExoVideoView videoView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.videoView = videoView;
    this.recyclerView = recyclerView;
  }
}
