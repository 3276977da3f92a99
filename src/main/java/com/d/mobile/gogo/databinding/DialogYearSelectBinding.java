/*
 * Holds typed references to a year-selection dialog's root RadiusContainer, TitleBar and
 * WheelView; the subclass casts each from its mapped array, and this constructor keeps them in
 * final fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class DialogYearSelectBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer rootContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WheelView wheelView;

  /**
   * Argument order matches slots 0, 1 and 2, which the subclass reads in turn.
   */
  public DialogYearSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusContainer rootContainer, TitleBar titleBar, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.titleBar = titleBar;
    this.wheelView = wheelView;
  }
}
