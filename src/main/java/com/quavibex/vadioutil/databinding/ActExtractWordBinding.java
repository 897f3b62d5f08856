/*
 * Declares the view fields and the view-model slot for a layout with two texts, a ViewPager2 and
 * four dividers; a generated subclass fills them from the inflated tree. The count of 1 given to
 * the super constructor reserves one observable slot, which the subclass uses for the view model's
 * extractState.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavibex.vadioutil.vm.EtractWordVM;

public abstract class ActExtractWordBinding extends ViewDataBinding {
  /**
   * Public and bindable; the subclass writes it in setVariable and reads it at the start of each
   * executeBindings pass.
   */
  @Bindable
  public EtractWordVM viewModel;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ViewPager2 wordPager;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  public ActExtractWordBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText, View firstDivider, View secondDivider,
      ViewPager2 wordPager, View thirdDivider, View fourthDivider) {
    super(_bindingComponent, _root, 1);
    this.firstText = firstText;
    this.secondText = secondText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.wordPager = wordPager;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
  }
}
