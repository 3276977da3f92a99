/*
 * Holds final references to six views of one layout: two ImageViews, three TextViews and a
 * LinearLayout. Each is set once by the protected constructor, so callers use fields rather than
 * id lookups.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomMessageStyle3ChatViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView commentUserAvatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout custom;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  /**
   * Positions matter: commentUserAvatar and cover are both ImageViews, so passing them swapped
   * compiles but assigns each to the other's field.
   */
  protected ItemCustomMessageStyle3ChatViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView commentUserAvatar, TextView content, ImageView cover,
      LinearLayout custom, TextView detail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentUserAvatar = commentUserAvatar;
    this.content = content;
    this.cover = cover;
    this.custom = custom;
    this.detail = detail;
    this.title = title;
  }
}
