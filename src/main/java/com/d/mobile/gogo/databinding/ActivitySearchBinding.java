/*
 * Holds typed, non-null references to the search screen's views. They are a title bar, a refresh
 * container, an app bar, the search bar and its container, a sliding tab strip, a divider line, a
 * view pager, and a frame for results. The constructor stores each view once and the fields are
 * final, so the set cannot change after creation.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.d.mobile.gogo.tools.search.widget.SearchBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout searchResultFrag;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final SimpleTitleBar titleBar;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The argument order fixes which view goes to which field, so the subclass must pass the views
   * in this order.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      LinearLayout layoutSearch,
      CustomSwipeRefreshLayout refreshLayout,
      SearchBar searchBar,
      FrameLayout searchResultFrag,
      SlidingTabLayout tabLayout,
      SimpleTitleBar titleBar,
      View viewLine,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.layoutSearch = layoutSearch;
    this.refreshLayout = refreshLayout;
    this.searchBar = searchBar;
    this.searchResultFrag = searchResultFrag;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }
}
