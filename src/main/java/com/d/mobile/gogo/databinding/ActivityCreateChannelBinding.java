/*
 * Holds a LinearLayout, a FrameLayout and a title bar as final references, set once through the
 * constructor. In the concrete subclass the LinearLayout is the layout root itself.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ActivityCreateChannelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createChannel;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments follow field order, which differs from the slot order the subclass reads.
   */
  public ActivityCreateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createChannel,
      FrameLayout fragmentContainer,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createChannel = createChannel;
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
  }
}
