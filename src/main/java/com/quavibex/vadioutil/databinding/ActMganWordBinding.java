/*
 * Abstract binding for the word screen. It holds the label, word and count text views, three state
 * views, two icon views, a ViewPager2 and a bottom view found in the layout, plus the bindable
 * viewModel that subclasses set through setMganWordViewModel.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.vm.MganWordVM;

public abstract class ActMganWordBinding extends ViewDataBinding {
 @NonNull
 public final TextView labelView;
 @NonNull
 public final TextView wordView;
 @NonNull
 public final TextView countView;
 @NonNull
 public final View stateZeroView;
 @NonNull
 public final View leftIconView;
 @NonNull
 public final View rightIconView;
 @NonNull
 public final View stateOneView;
 @NonNull
 public final ViewPager2 pagerView;
 @NonNull
 public final View stateTwoView;
 @NonNull
 public final View bottomView;
 /**
  * Read by the subclass when binding. Assign it through the setter so that the dirty flags and a
  * rebind follow.
  */
 @Bindable
 public MganWordVM viewModel;

 public ActMganWordBinding(Object _bindingComponent, View _root,
     TextView labelView, TextView wordView, TextView countView, View stateZeroView, View leftIconView,
     View rightIconView, View stateOneView, ViewPager2 pagerView, View stateTwoView, View bottomView) {
  // 1 is the number of observable-field slots the subclass registers: slot 0, for the view model's
  // wordCount.
  super(_bindingComponent, _root, 1);
  this.labelView = labelView;
  this.wordView = wordView;
  this.countView = countView;
  this.stateZeroView = stateZeroView;
  this.leftIconView = leftIconView;
  this.rightIconView = rightIconView;
  this.stateOneView = stateOneView;
  this.pagerView = pagerView;
  this.stateTwoView = stateTwoView;
  this.bottomView = bottomView;
 }

 public abstract void setMganWordViewModel(@Nullable MganWordVM mganWordViewModel);
}
