/*
 * Holds typed references to the about-us screen's views: the root layout, a title bar, a
 * RadiusContainer, a TextView, and three included preference rows held as their own
 * ItemPreferenceNewBinding objects. The constructor passes the binding component, root and local
 * field count up to ViewDataBinding and stores each view in a final field.
 * ActivityAboutUsBindingImpl supplies every argument from its mapped view array.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView inactiveText;

  @NonNull
  public final RadiusContainer logoutContainer;

  /**
   * The three rows arrive in the parameter order 2, then title bar, then 1 and 3; the Impl takes
   * them from slots 2, 1 and 3 to match.
   */
  @NonNull
  public final ItemPreferenceNewBinding preferenceItem2;

  @NonNull
  public final SimpleTitleBar titleBar;

  @NonNull
  public final ItemPreferenceNewBinding preferenceItem1;

  @NonNull
  public final ItemPreferenceNewBinding preferenceItem3;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the Impl passes 3,
   * one for each included row.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView inactiveText, RadiusContainer logoutContainer,
      ItemPreferenceNewBinding preferenceItem2, SimpleTitleBar titleBar,
      ItemPreferenceNewBinding preferenceItem1, ItemPreferenceNewBinding preferenceItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.inactiveText = inactiveText;
    this.logoutContainer = logoutContainer;
    this.preferenceItem2 = preferenceItem2;
    this.titleBar = titleBar;
    this.preferenceItem1 = preferenceItem1;
    this.preferenceItem3 = preferenceItem3;
  }
}
