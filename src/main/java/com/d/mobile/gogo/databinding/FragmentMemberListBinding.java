/*
 * Declares the binding type for the member-list screen, exposing a CommonRecyclerView and a
 * LargerSizeTextView for the member count. The constructor passes the component, root and
 * observed-field count to ViewDataBinding and keeps both views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class FragmentMemberListBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView allMemberCountText;

  @NonNull
  public final CommonRecyclerView recyclerView;

  public FragmentMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonRecyclerView recyclerView, LargerSizeTextView allMemberCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.allMemberCountText = allMemberCountText;
  }
}
