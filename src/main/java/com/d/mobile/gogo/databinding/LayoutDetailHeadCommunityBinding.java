/*
 * Declares six typed views for a community header layout: an avatar ImageView, two LinearLayouts
 * and three TextViews. One of the LinearLayouts, rootLayout, is the layout's root view itself. The
 * constructor copies each view it is given into its field and forwards the rest to
 * ViewDataBinding.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutDetailHeadCommunityBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The six view parameters follow alphabetical field order; the implementation casts its slots to
   * match this order exactly.
   */
  protected LayoutDetailHeadCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, LinearLayout avatarLayout, TextView infoText,
      TextView nameText, TextView onlineText, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.infoText = infoText;
    this.nameText = nameText;
    this.onlineText = onlineText;
    this.rootLayout = rootLayout;
  }
}
