/*
 * Abstract binding base that declares no view fields and registers zero local observable slots
 * with ViewDataBinding.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogText2audioBinding extends ViewDataBinding {

  public DialogText2audioBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
