/*
 * Base binding for a layout exposing seven views: three ImageViews, a Space, a LinearLayout
 * content container and two TextViews. The subclass supplies them, and this constructor stores
 * each one in a final field and adds no behaviour of its own.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonCellBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageUserAvatar;

  /**
   * Typed as android.widget.Space, a view that takes up room but draws nothing.
   */
  @NonNull
  public final Space itemSpaceLine;

  @NonNull
  public final LinearLayout layoutContentContainer;

  @NonNull
  public final ImageView schoolIcon;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textUserNickName;

  /**
   * The arguments follow the field order above, while the subclass reads them from array slots
   * that are not in that order.
   */
  protected ItemCommonCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageRight, ImageView imageUserAvatar, Space itemSpaceLine,
      LinearLayout layoutContentContainer, ImageView schoolIcon, TextView textDesc,
      TextView textUserNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRight = imageRight;
    this.imageUserAvatar = imageUserAvatar;
    this.itemSpaceLine = itemSpaceLine;
    this.layoutContentContainer = layoutContentContainer;
    this.schoolIcon = schoolIcon;
    this.textDesc = textDesc;
    this.textUserNickName = textUserNickName;
  }
}
