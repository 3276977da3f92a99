/*
 * Base binding that exposes five views of a row layout as public final fields: a container, two
 * text buttons, a name TextView and an avatar ImageView. The Impl subclass fills them from its
 * slot array.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordMemberBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buttonFirst;

  @NonNull
  public final TextView buttonSecond;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView userAvatar;

  protected ItemDiscordMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, TextView buttonFirst, TextView buttonSecond, TextView nickName,
      ImageView userAvatar) {
    // The local field count sizes the base class's table of observed fields, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.nickName = nickName;
    this.userAvatar = userAvatar;
  }
}
