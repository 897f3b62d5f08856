/*
 * Gives the VIP page typed access to its views through final fields set once by the constructor. A
 * bindable viewModel is connected by a concrete subclass through setViewModel. Each of the two
 * RecyclerViews needs its own adapter and layout manager before it shows anything.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavibex.vadioutil.vm.FrmVipVM;

/**
 * The VIP purchase page; the three tagged texts come from the view model.
 */
public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView autoRenewalText;

  @NonNull
  public final RelativeLayout payLayout;

  @NonNull
  public final RecyclerView rvPaytypes;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final TextView autoPayIntroText;

  @NonNull
  public final TextView benefitTitleText;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View loadingLottie;

  @Bindable
  public FrmVipVM viewModel;

  public FragmentVipBinding(Object _bindingComponent, View _root, CheckBox cbAgreement,
      TextView autoRenewalText, RelativeLayout payLayout, RecyclerView rvPaytypes, RecyclerView priceList,
      TextView submitText, TextView agreementTextView, TextView autoPayIntroText, TextView benefitTitleText,
      View loadingLottie) {
    // 3 is the local field count, the number of observable values the concrete binding can watch
    // and rebind on.
    super(_bindingComponent, _root, 3);
    this.cbAgreement = cbAgreement;
    this.autoRenewalText = autoRenewalText;
    this.payLayout = payLayout;
    this.rvPaytypes = rvPaytypes;
    this.priceList = priceList;
    this.submitText = submitText;
    this.agreementTextView = agreementTextView;
    this.autoPayIntroText = autoPayIntroText;
    this.benefitTitleText = benefitTitleText;
    this.loadingLottie = loadingLottie;
  }

  public abstract void setViewModel(@Nullable FrmVipVM viewModel);
}
