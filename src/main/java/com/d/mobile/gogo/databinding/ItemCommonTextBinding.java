/*
 * Holds final, non-null references to nine views of one layout. The protected constructor sets
 * each one once, so a subclass supplies views it has already found, and callers then reach them as
 * fields instead of looking them up by id.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommonTextBinding extends ViewDataBinding {

  @NonNull
  public final View bgView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView textCenterTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameters follow alphabetical field order, not layout order. A subclass must pass each view
   * in its position: the three ImageView parameters share a type, so swapping two of them compiles
   * but fills the wrong fields.
   */
  protected ItemCommonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, CheckBox checkBox, RelativeLayout container, LinearLayout contentLayout,
      ImageView icon, ImageView image, ImageView secondIcon, TextView textCenterTitle,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.checkBox = checkBox;
    this.container = container;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.image = image;
    this.secondIcon = secondIcon;
    this.textCenterTitle = textCenterTitle;
    this.textTitle = textTitle;
  }
}
