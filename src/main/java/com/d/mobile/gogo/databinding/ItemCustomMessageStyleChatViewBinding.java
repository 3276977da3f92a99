/*
 * Exposes ten views of one layout as public final fields: paired left and right avatars, name
 * labels and Space views, plus a timestamp, a content TextView and two more TextViews. The
 * protected constructor sets each field once, so a subclass must locate every view before calling
 * it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemCustomMessageStyleChatViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView chatTimestamp;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView firstButton;

  @NonNull
  public final ImageView imageAvatarLeft;

  @NonNull
  public final ImageView imageAvatarRight;

  @NonNull
  public final Space layoutContentLeft;

  @NonNull
  public final Space layoutContentRight;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final TextView textUserNameLeft;

  @NonNull
  public final RadiusTextView textUserNameRight;

  /**
   * Order is fixed here and differs from layout order. Several TextView parameters, the two
   * ImageViews and the two Spaces each share a type, so only position keeps them apart.
   */
  protected ItemCustomMessageStyleChatViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatTimestamp, TextView content, TextView firstButton,
      ImageView imageAvatarLeft, ImageView imageAvatarRight, Space layoutContentLeft,
      Space layoutContentRight, TextView secondButton, TextView textUserNameLeft,
      RadiusTextView textUserNameRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTimestamp = chatTimestamp;
    this.content = content;
    this.firstButton = firstButton;
    this.imageAvatarLeft = imageAvatarLeft;
    this.imageAvatarRight = imageAvatarRight;
    this.layoutContentLeft = layoutContentLeft;
    this.layoutContentRight = layoutContentRight;
    this.secondButton = secondButton;
    this.textUserNameLeft = textUserNameLeft;
    this.textUserNameRight = textUserNameRight;
  }
}
