/*
 * Base binding for the feed loading layout, holding no views of its own. The constructor forwards
 * the component, root and field count upward.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFeedLoadingBinding extends ViewDataBinding {
  public LayoutFeedLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
