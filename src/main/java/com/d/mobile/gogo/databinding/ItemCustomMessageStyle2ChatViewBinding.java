/*
 * Keeps final references to six views of one layout: four TextViews, an ImageView and a
 * LinearLayout. Each is assigned once in the protected constructor and read by callers as a public
 * field.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomMessageStyle2ChatViewBinding extends ViewDataBinding {

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final TextView gotoX;

  @NonNull
  public final ImageView imageCommentUserAvatar;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Arguments must arrive in this order; the four TextView parameters share a type, so a
   * misordered call still compiles.
   */
  protected ItemCustomMessageStyle2ChatViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, LinearLayout customLayout, TextView gotoX,
      ImageView imageCommentUserAvatar, TextView tips, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.customLayout = customLayout;
    this.gotoX = gotoX;
    this.imageCommentUserAvatar = imageCommentUserAvatar;
    this.tips = tips;
    this.title = title;
  }
}
