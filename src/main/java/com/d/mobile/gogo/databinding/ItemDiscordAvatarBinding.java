/*
 * Holds final references to an ImageView and two plain Views of one layout, assigned once by the
 * protected constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordAvatarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final View unreadDot;

  /**
   * selectedIndicator and unreadDot are both plain Views, so only their position keeps them apart.
   */
  protected ItemDiscordAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, View selectedIndicator, View unreadDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.selectedIndicator = selectedIndicator;
    this.unreadDot = unreadDot;
  }
}
