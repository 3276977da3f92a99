/*
 * Keeps final references to a TextView and a LinearLayout of one layout, set once by the protected
 * constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textTitle;

  @NonNull
  public final LinearLayout layoutBanners;

  /**
   * A subclass passes the two views it has already found in the inflated tree, TextView first.
   */
  protected ItemDiscordBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textTitle, LinearLayout layoutBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.layoutBanners = layoutBanners;
  }
}
