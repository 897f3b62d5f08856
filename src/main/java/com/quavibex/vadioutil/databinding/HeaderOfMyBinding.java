/*
 * Holds the header layout's views as final fields, set once by the constructor, and a bindable
 * viewModel. A concrete subclass implements setViewModel to bind FrmMyVM values into the two
 * images and three texts.
 */
package com.quavibex.vadioutil.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.quavibex.vadioutil.vm.FrmMyVM;

/**
 * The header of the "my" page: VIP icon, subscription texts and banner title from the view model.
 */
public abstract class HeaderOfMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipIconImage;

  @NonNull
  public final ImageView endTimeImage;

  @NonNull
  public final TextView subscriptionTypeText;

  @NonNull
  public final TextView bannerTitleText;

  @NonNull
  public final TextView subscriptionWarnText;

  @Bindable
  public FrmMyVM viewModel;

  public HeaderOfMyBinding(Object _bindingComponent, View _root, ImageView vipIconImage,
      ImageView endTimeImage, TextView subscriptionTypeText, TextView bannerTitleText,
      TextView subscriptionWarnText) {
    // 6 is the local field count, so the concrete binding can track six observable values and
    // rebind when any of them changes.
    super(_bindingComponent, _root, 6);
    this.vipIconImage = vipIconImage;
    this.endTimeImage = endTimeImage;
    this.subscriptionTypeText = subscriptionTypeText;
    this.bannerTitleText = bannerTitleText;
    this.subscriptionWarnText = subscriptionWarnText;
  }

  public abstract void setViewModel(@Nullable FrmMyVM viewModel);
}
