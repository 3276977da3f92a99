/*
 * Keeps typed references to the title and subtitle text views of a preference category header,
 * stored after ViewDataBinding receives the binding component, root and local field count.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPreferenceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final TextView titleView;

  public ItemPreferenceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }
}
