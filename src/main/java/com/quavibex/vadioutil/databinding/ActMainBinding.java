/*
 * Holds the tab bar and the pager of the main layout as final references, set once by the
 * constructor; the 0 passed to super means no observables are tracked.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.widget.BottomTabView;

public abstract class ActMainBinding extends ViewDataBinding {
  public final BottomTabView btmTabView;
  public final ViewPager2 vpContainer;

  public ActMainBinding(Object _bindingComponent, View _root, BottomTabView btmTabView, ViewPager2 vpContainer) {
    super(_bindingComponent, _root, 0);
    this.btmTabView = btmTabView;
    this.vpContainer = vpContainer;
  }
}
