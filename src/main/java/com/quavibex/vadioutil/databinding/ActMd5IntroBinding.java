/*
 * Abstract binding for a layout that exposes no views or variables and observes no fields.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActMd5IntroBinding extends ViewDataBinding {
 public ActMd5IntroBinding(Object _bindingComponent, View _root) {
  super(_bindingComponent, _root, 0);
 }
}
