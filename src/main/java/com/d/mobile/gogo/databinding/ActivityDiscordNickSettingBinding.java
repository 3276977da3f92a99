/*
 * Holds a title bar and a nested FragmentCreateChannelInfoBinding for an included layout, both
 * final and set once through the constructor. The nested binding has its own views and dirty
 * state, which the concrete subclass ties to this one.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ActivityDiscordNickSettingBinding extends ViewDataBinding {
  @NonNull
  public final FragmentCreateChannelInfoBinding channelInfoBinding;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDiscordNickSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentCreateChannelInfoBinding channelInfoBinding,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelInfoBinding = channelInfoBinding;
    this.titleBar = titleBar;
  }
}
