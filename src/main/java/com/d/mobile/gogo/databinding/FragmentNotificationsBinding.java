/*
 * Declares the binding type for the notifications screen. The constructor accepts a
 * RelativeLayout, an ImageView, a CommonRecyclerView and a TextView, passes the component, root
 * and observed-field count to ViewDataBinding, and keeps the RelativeLayout as emptyLayout and the
 * recycler as recyclerView.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final CommonRecyclerView recyclerView;

  public FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout emptyLayout, ImageView emptyImage, CommonRecyclerView recyclerView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }
}
