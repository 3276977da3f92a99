/*
 * Base binding for a layout exposing six views: a FrameLayout, an ImageView, a CheckBox, two
 * TextViews and a RadiusTextView. The subclass passes them in and the constructor stores each one
 * in a final field; the root view is not among them.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemCommonDiscordUserCellBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imageUserAvatar;

  @NonNull
  public final TextView textDesc;

  /**
   * This is a RadiusTextView, unlike the plain TextViews beside it, so its own methods need no
   * cast.
   */
  @NonNull
  public final RadiusTextView textRole;

  @NonNull
  public final TextView textUserNickName;

  protected ItemCommonDiscordUserCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout avatarLayout, CheckBox checkbox, ImageView imageUserAvatar,
      TextView textDesc, RadiusTextView textRole, TextView textUserNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.checkbox = checkbox;
    this.imageUserAvatar = imageUserAvatar;
    this.textDesc = textDesc;
    this.textRole = textRole;
    this.textUserNickName = textUserNickName;
  }
}
