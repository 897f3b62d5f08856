/*
 * Base binding for a layout with no variables and no observed fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActHowGetUrlBinding extends ViewDataBinding {
  public ActHowGetUrlBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
