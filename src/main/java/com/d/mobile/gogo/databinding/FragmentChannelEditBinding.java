/*
 * Holds the channel edit fragment's content LinearLayout and RadiusContainer as final non-null
 * fields. The constructor is protected, so only subclasses build it, passing the component, the
 * root and the observed-field count on to ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class FragmentChannelEditBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RadiusContainer radiusContainer;

  protected FragmentChannelEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, RadiusContainer radiusContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.radiusContainer = radiusContainer;
  }
}
