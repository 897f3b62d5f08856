/*
 * Holds the remix list, its export and re-sort buttons, and the drag overlay views as final
 * references set once by the constructor. The 0 passed to super means nothing is bound to data, so
 * the drag overlay's position, image and texts have to be set from code through these fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The multi-clip remix screen; clFackTouch is the dragged copy of a clip.
 */
public abstract class ActMultiHcBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFackTouch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView ivImageV;

  /**
   * The list shows nothing until a LayoutManager and an adapter are attached; this class attaches
   * neither.
   */
  @NonNull
  public final RecyclerView rvMainList;

  @NonNull
  public final TextView tbExport;

  @NonNull
  public final TextView tvReSort;

  @NonNull
  public final TextView tvDragDuration;

  @NonNull
  public final TextView tvDragIndex;

  public ActMultiHcBinding(Object _bindingComponent, View _root, ConstraintLayout clFackTouch,
      ConstraintLayout rootLayout, RoundedImageView ivImageV, RecyclerView rvMainList, TextView tbExport,
      TextView tvReSort, TextView tvDragDuration, TextView tvDragIndex) {
    super(_bindingComponent, _root, 0);
    this.clFackTouch = clFackTouch;
    this.rootLayout = rootLayout;
    this.ivImageV = ivImageV;
    this.rvMainList = rvMainList;
    this.tbExport = tbExport;
    this.tvReSort = tvReSort;
    this.tvDragDuration = tvDragDuration;
    this.tvDragIndex = tvDragIndex;
  }
}
