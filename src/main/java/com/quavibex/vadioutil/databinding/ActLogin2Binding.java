/*
 * Base binding for a layout whose only kept view is its root ConstraintLayout, exposed as layout;
 * it observes no fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActLogin2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layout;

  public ActLogin2Binding(Object _bindingComponent, View _root, ConstraintLayout layout) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
  }
}
