/*
 * Holds seven views of a detail screen as final references: two LinearLayouts, a SlidingTabLayout,
 * a ViewPager, a title bar and two TextViews. A concrete subclass finds each one in the inflated
 * layout and passes it through the constructor, which stores it once. None of them is observed, so
 * the binding only gives typed access to these views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPageContainer;

  @NonNull
  public final LinearLayout layoutRightContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleAuto;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleFloatingButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow alphabetical field order, not the slot order the subclass reads from.
   */
  public ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPageContainer,
      LinearLayout layoutRightContainer,
      SlidingTabLayout tabLayout,
      TextView titleAuto,
      TitleBar titleBar,
      TextView titleFloatingButton,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPageContainer = layoutPageContainer;
    this.layoutRightContainer = layoutRightContainer;
    this.tabLayout = tabLayout;
    this.titleAuto = titleAuto;
    this.titleBar = titleBar;
    this.titleFloatingButton = titleFloatingButton;
    this.viewPager = viewPager;
  }
}
