/*
 * Declares the binding type for the tag-search screen, whose one view field is a
 * CommonRecyclerView; the constructor passes the component, root and field count to
 * ViewDataBinding and stores the recycler.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class FragmentSearchTagBinding extends ViewDataBinding {
  @NonNull
  public final CommonRecyclerView recyclerView;

  public FragmentSearchTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
