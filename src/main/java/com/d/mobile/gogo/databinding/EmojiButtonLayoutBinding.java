/*
 * Exposes the emoji delete container and its icon as final non-null fields. The constructor stores
 * them after ViewDataBinding has taken the component, the root and the observed-field count.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmojiButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emojiDelete;

  @NonNull
  public final ImageView emojiDeleteIcon;

  public EmojiButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emojiDelete,
      ImageView emojiDeleteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiDelete = emojiDelete;
    this.emojiDeleteIcon = emojiDeleteIcon;
  }
}
