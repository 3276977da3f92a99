/*
 * Gives typed access to the chat message screen: a simple title bar, a list, and the included
 * keyboard layout. The keyboard layout arrives as its own binding, so its views are reached
 * through keyboardBinding. All three fields are final and set once by the subclass constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.SimpleTitleBar;

public abstract class ActivityImChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutKeyboardBinding keyboardBinding;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final SimpleTitleBar titleBar;

  public ActivityImChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutKeyboardBinding keyboardBinding,
      CommonRecyclerView recyclerView,
      SimpleTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardBinding = keyboardBinding;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
