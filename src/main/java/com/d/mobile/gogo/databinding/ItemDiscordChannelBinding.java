/*
 * Keeps final references to a TextView and a LinearLayout from one layout, set once by the
 * protected constructor and read by callers as fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textGroupName;

  @NonNull
  public final LinearLayout layoutChannels;

  /**
   * The views must already be found; this constructor only stores them.
   */
  protected ItemDiscordChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textGroupName, LinearLayout layoutChannels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textGroupName = textGroupName;
    this.layoutChannels = layoutChannels;
  }
}
