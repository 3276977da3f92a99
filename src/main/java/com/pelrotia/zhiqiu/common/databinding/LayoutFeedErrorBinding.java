/*
 * Base binding for the feed error layout. Its one view field, the refresh TextView, is set from
 * the constructor argument a subclass supplies.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFeedErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView refresh;

  public LayoutFeedErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
  }
}
