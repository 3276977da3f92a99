/*
 * Declares the binding type for the sub-channel management screen, exposing a LinearLayout and a
 * RadiusContainer; the constructor passes the component, root and field count to ViewDataBinding
 * and stores both views.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class FragmentSubChannelManageBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer groupCreateContainer;

  @NonNull
  public final LinearLayout subLayout;

  public FragmentSubChannelManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout subLayout, RadiusContainer groupCreateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subLayout = subLayout;
    this.groupCreateContainer = groupCreateContainer;
  }
}
