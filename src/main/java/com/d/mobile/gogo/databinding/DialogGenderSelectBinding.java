/*
 * Holds typed references to the gender select dialog's root container, title bar and wheel view,
 * so callers reach them without lookups. The constructor only stores each argument, and a subclass
 * passes the mapped views in this order.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class DialogGenderSelectBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer rootContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WheelView wheelView;

  public DialogGenderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusContainer rootContainer, TitleBar titleBar, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.titleBar = titleBar;
    this.wheelView = wheelView;
  }
}
