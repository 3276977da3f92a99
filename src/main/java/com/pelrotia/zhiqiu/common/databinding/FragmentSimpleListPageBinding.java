/*
 * Holds typed references to a list page's views (a LoadingLayout, a swipe-refresh container and a
 * CommonRecyclerView) so a list page can reach them directly; the constructor passes the binding
 * component, root and local field count to ViewDataBinding and stores the three views.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LoadingLayout;

public abstract class FragmentSimpleListPageBinding extends ViewDataBinding {
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final CommonRecyclerView recycler;

  @NonNull
  public final CustomSwipeRefreshLayout refreshLayout;

  public FragmentSimpleListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingLayout loadingLayout,
      CommonRecyclerView recycler,
      CustomSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingLayout = loadingLayout;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }
}
