/*
 * Abstract base that holds one ImageView and four TextViews of a list row as public final fields;
 * only the subclass constructor assigns them, from views it finds in the inflated tree.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscordSearchBinding extends ViewDataBinding {

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView tagText;

  protected ItemDiscordSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraText, ImageView icon, TextView infoText, TextView nameText, TextView tagText) {
    // Passes the observed-field count on unchanged to the base binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.extraText = extraText;
    this.icon = icon;
    this.infoText = infoText;
    this.nameText = nameText;
    this.tagText = tagText;
  }
}
