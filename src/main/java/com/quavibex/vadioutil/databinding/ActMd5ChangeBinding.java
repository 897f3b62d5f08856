/*
 * Stores the tab labels, their click and underline views, and the pager as final references set
 * once. The 0 passed to super means none of them follow data, so tab switching and underline
 * changes must be done in code.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The MD5 change screen: two tabs (link, local video) over a ViewPager2.
 */
public abstract class ActMd5ChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final View viewLocaClick;

  @NonNull
  public final View viewLocalLine;

  /**
   * A ViewPager2 shows no pages until an adapter is set on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewUrlClick;

  @NonNull
  public final View viewUrlLine;

  public ActMd5ChangeBinding(Object _bindingComponent, View _root, TextView tvLocal, TextView tvUrl,
      View viewLocaClick, View viewLocalLine, ViewPager2 viewPager, View viewUrlClick, View viewUrlLine) {
    super(_bindingComponent, _root, 0);
    this.tvLocal = tvLocal;
    this.tvUrl = tvUrl;
    this.viewLocaClick = viewLocaClick;
    this.viewLocalLine = viewLocalLine;
    this.viewPager = viewPager;
    this.viewUrlClick = viewUrlClick;
    this.viewUrlLine = viewUrlLine;
  }
}
