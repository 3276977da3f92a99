/*
 * Declares the role list screen's create button and the binding of its included title bar. The
 * constructor forwards the base arguments and stores the button and the title bar binding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.databinding.SimpleTitleBarBinding;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;

public abstract class ActivityRoleListBinding extends ViewDataBinding {
  @NonNull
  public final RadiusContainer createRoleButton;

  /**
   * A SimpleTitleBarBinding rather than a view, so the subclass forwards binding calls to it.
   */
  @NonNull
  public final SimpleTitleBarBinding titleBar;

  public ActivityRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusContainer createRoleButton, LinearLayout roleListFragmentContainer,
      SimpleTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createRoleButton = createRoleButton;
    this.titleBar = titleBar;
  }
}
