/*
 * Holds typed references to the eight views of a detail page: an app bar with a head image and a
 * head frame, a swipe-refresh container, a sliding tab strip over a ViewPager, and two publish
 * texts. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and then stores each view in its final field.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class FragmentBaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final FrameLayout layoutHead;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RadiusTextView textPublish;

  @NonNull
  public final TextView textPublishButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in the same order as the fields, sorted by name, and the subclass passes each
   * view in that order.
   */
  public FragmentBaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      ImageView ivImg,
      FrameLayout layoutHead,
      CustomSwipeRefreshLayout refreshLayout,
      SlidingTabLayout tabLayout,
      RadiusTextView textPublish,
      TextView textPublishButton,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivImg = ivImg;
    this.layoutHead = layoutHead;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.textPublish = textPublish;
    this.textPublishButton = textPublishButton;
    this.viewPager = viewPager;
  }
}
