/*
 * Holds direct references to the two views of a list screen's layout, a title bar and a
 * CommonRecyclerView, so callers reach them without lookups; the constructor hands the binding
 * component, root and local field count to ViewDataBinding and then stores both views.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivitySimpleListPageBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recycler;

  @NonNull
  public final SimpleTitleBar titleBar;

  public ActivitySimpleListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recycler,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.titleBar = titleBar;
  }
}
