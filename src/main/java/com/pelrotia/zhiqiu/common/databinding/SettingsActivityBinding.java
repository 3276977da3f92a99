/*
 * Base binding for the settings screen layout. It keeps references to a FrameLayout named settings
 * and a SimpleTitleBar, both passed in by a subclass constructor together with the component, root
 * view and observed-field count.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final SimpleTitleBar titleBar;

  public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout settings,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settings = settings;
    this.titleBar = titleBar;
  }
}
